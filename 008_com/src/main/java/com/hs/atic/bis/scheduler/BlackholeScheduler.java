/*
 * Runs as a background thread that, once per second, turns the IP state records held in
 * BlackholeDataBuffer into blackhole entries and deploys them. run loads the IPv4 and IPv6
 * blackhole masks once, then calls checkAndNotify for as long as the start flag stays true. Each
 * pass folds dynamic records into subnets (dealWithMask), builds one DivertBlackholeForm per
 * target device (getCleanDevices) or per enabled API config, and skips IPs on the white-time list.
 * For each remaining form it calls create and then start on blackholeService, retrying start up to
 * RETRY_TIMES, and reports every step through addOperaLog and sendBlackholeAlarm. All
 * collaborators are injected through the setters, and setStart(true) must be called before the
 * thread starts.
 */
package com.hs.atic.bis.scheduler;

import com.hs.atic.bis.dao.ConfigBlackholeApiDao;
import com.hs.atic.bis.model.ConfigBlackholeApi;
import com.hs.atic.rmi.IpStateData;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.util.BlackholeDataBuffer;
import com.hs.atic.util.BlackholeWhiteThread;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

/**
 * BlackholeScheduler
 *
 */
public class BlackholeScheduler extends Thread {
    /**
     * 日志对象
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    /**
     * Maximum number of start attempts for one created blackhole. After the third failed
     * startDivertBlackhole call a failure alarm is sent instead of another retry.
     */
    private static final int RETRY_TIMES = 3;

    /**
     * blackholeAlarmHandler
     */
    private BlackholeAlarmHandler blackholeAlarmHandler;

    /**
     * Creates blackhole entries and then starts them. The form returned by createDivertBlackhole
     * is the one passed on to startDivertBlackhole.
     */
    private IDivertBlackholeService blackholeService;

    /**
     * Resolves devices by IP or by managed-object id, and supplies the full clean-device list used
     * for the default defend group.
     */
    private IAticDeviceService aticDeviceService;

    /**
     * Source of the enabled API configs. It is read at most once per checkAndNotify pass, and only
     * when a record needs API blackholing.
     */
    private ConfigBlackholeApiDao configBlackholeApiDao;

    /**
     * Defend groups whose firewall id lists decide which clean devices serve a detecting device in
     * getCleanDevices.
     */
    private DefendGroupDao defendGroupDao;

    /**
     * Looked up per zone and device to fill the VPN parameter of device-based forms.
     */
    private IZoneDeviceService zoneDeviceService;

    /**
     * Consulted by isExistBWhiteTime, and only for mode 0 and mode 2 forms with a host mask.
     */
    private BlackholeWhiteThread blackholeWhiteThread;

    /**
     * sysOptLogService
     */
    private ISysOptLog sysOptLogService;

    /**
     * nextHopValue
     */
    private String nextHopValue = "NULL 0";

    /**
     * Read by the run loop on every iteration and written from other threads through setStart. It
     * is volatile so that a write of false is seen and the loop exits after the current pass.
     */
    private volatile boolean start = false;

    /**
     * Defaults to the host mask (32 for IPv4, 128 for IPv6), and initBlackHoleIpMask may overwrite
     * it. While both masks keep their defaults, dealWithMask leaves the list unchanged.
     */
    private int blackHoleIpMask = 32;
    
    private int blackHoleIpv6Mask = 128;

    /**
     * run
     */
    @Override
    public void run() {
        // The masks are loaded once per run, before the loop. A change to the properties file
        // takes effect only when the thread runs again.
        initBlackHoleIpMask();
        // The loop ends only when start becomes false. Because of the sleep, a stop request takes
        // effect after at most the current pass plus one second.
        while (this.start) {
            try {
                // Catching every exception here keeps one failing pass from ending the thread; the
                // next pass runs after the sleep.
                checkAndNotify();
            } catch (Exception e1) {
                logger.error(e1);
            }
            try {
                // An interrupt during this pause is only logged and the loop goes on, so only the
                // start flag stops the thread.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                logger.error("sleep get error.", e);
            }
        }
    }

    /**
     * Reads BlackHoleIPMask and BlackHoleIPV6Mask from the classpath resource. If the resource is
     * missing, Properties.load(null) throws NullPointerException. If a key is missing,
     * parseInt(null) throws NumberFormatException. Both are caught as RuntimeException, and the
     * defaults stay. If only the second parse fails, the IPv4 mask is already updated while the
     * IPv6 mask stays 128.
     */
    private void initBlackHoleIpMask() {
        InputStream inputStream = null;
        Properties properties = new Properties();
        try {
            // The leading slash resolves the name from the classpath root, independently of the
            // package of AticUtil.
            inputStream = AticUtil.class.getResourceAsStream("/datetable.properties");
            properties.load(inputStream);
            this.blackHoleIpMask = Integer.parseInt(properties.getProperty("BlackHoleIPMask"));
            this.blackHoleIpv6Mask = Integer.parseInt(properties.getProperty("BlackHoleIPV6Mask"));
        } catch (IOException e1) {
            logger.error("load blackHoleIpMask error, " + e1);
        } catch (RuntimeException e) {
            logger.error("load blackHoleIpMask error, " + e);
        } finally {
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    logger.error("static mode is error " + e);
                }
            }
        }
    }

    /**
     * checkAndNotify
     */
    private void checkAndNotify() {
        // Each pass processes the buffer's current records in list order. Every record produces
        // its own list of forms, and those forms are created and started before the next record is
        // handled.
        List<IpStateData> list = BlackholeDataBuffer.getInstance().getIpStateData();
        if (!list.isEmpty()) {
            logger.info("BlackholeDataBuffer.getInstance().getIpStateData(), size=" + list.size());
        }
        // Reassigned for every form built below, so each list entry is a separate object.
        DivertBlackholeForm divertBlackholeForm = null;
        // Null means the API configs have not been loaded in this pass. The first record that is
        // neither policy 6 nor 3 loads them, and later records in the same pass reuse the result.
        List<ConfigBlackholeApi> blackholeApiList = null;

        // Runs before the loop because it may rewrite the zone IP of policy-3 records and remove
        // records, and the forms must be built from the rewritten IPs.
        list = dealWithMask(list);
        for (IpStateData data : list) {
            logger.info("Blackhole IpStateData = " + data);
            String zoneIp = data.getZoneIp();
            List<DivertBlackholeForm> listForms = new ArrayList<DivertBlackholeForm>();
            if (data.getPolicy() == 6) {
                // 自动回黑
                int mask;
                // Uses the configured masks, so an auto blackhole may cover a whole subnet. The
                // API branch below always uses the fixed host mask.
                if (IPUtil.isIpv4(zoneIp)) {
                    mask = this.blackHoleIpMask;
                } else {
                    mask = this.blackHoleIpv6Mask;
                }
                String maskStr = String.valueOf(mask);
                List<AticDevice> deviceList = new ArrayList<AticDevice>();
                // A record raised by a clean device targets only that device. Otherwise
                // getCleanDevices expands the detecting device into the clean devices of its
                // defend group. An unknown device IP in either branch gives an empty list.
                if (data.isFromCleanDevice()) {
                    AticDevice device = aticDeviceService.getDeviceByIp(data.getDeviceIp());
                    if (device != null) {
                        deviceList.add(device);
                    }
                } else {
                    deviceList = getCleanDevices(data.getDeviceIp());
                }
                // This continue skips only the current record; later records in the pass are still
                // processed.
                if (deviceList.isEmpty()) {
                    logger.error("dynamic blackhole cannot find clean device, deviceIp=" + data.getDeviceIp());
                    continue;
                }
                
                for (AticDevice device : deviceList) {
                    // Only devices with DDoS type 0 whose model string lacks the excluded marker
                    // get a mode 2 form. If no device qualifies, listForms stays empty and nothing
                    // is created for this record.
                    if (0 == device.getDdosType() && !device.getDeviceModel().contains("AntiDDoS16")) {
                        // 本地防火墙回黑时，参数MODE为1，BlackholeMode为2
                        divertBlackholeForm = new DivertBlackholeForm();
                        divertBlackholeForm.setMode(1);
                        divertBlackholeForm.setBlackholeMode(2);
                        divertBlackholeForm.setServiceProvider("--");
                        divertBlackholeForm.setDeviceIP(device.getIpAddress());
                        divertBlackholeForm.setDeviceId(device.getMoId());
                        divertBlackholeForm.setDeviceName(device.getName());
                        divertBlackholeForm.setBlackIP(zoneIp);
                        divertBlackholeForm.setBlackMask(maskStr);
                        divertBlackholeForm.setZoneId(data.getZoneId());
                        // If no zone-device binding is found, the null check leaves the VPN at the
                        // public-network value "--".
                        ZoneDeviceForm zoneDeviceForm = zoneDeviceService
                                .findZoneDeviceFormByZoneIdAndDeviceId(data.getZoneId(), device.getMoId());
                        String vpnName = "--";
                        // vpnName为空时是公网场景，公网场景参数VPN为“--”
                        if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
                            vpnName = zoneDeviceForm.getVpnName();
                        }
                        divertBlackholeForm.setVpn(vpnName);
                        listForms.add(divertBlackholeForm);
                    }
                }
            } else if (data.getPolicy() == 3) {
                // 动态回黑
                int mask;
                // Dynamic blackholing (policy 3) gives every device in the list a mode 0 form,
                // with no type or model filter unlike policy 6, and adds the fixed next hop.
                if (IPUtil.isIpv4(zoneIp)) {
                    mask = this.blackHoleIpMask;
                } else {
                    mask = this.blackHoleIpv6Mask;
                }
                String maskStr = String.valueOf(mask);
                List<AticDevice> deviceList = new ArrayList<AticDevice>();
                if (data.isFromCleanDevice()) {
                    AticDevice device = aticDeviceService.getDeviceByIp(data.getDeviceIp());
                    if (device != null) {
                        deviceList.add(device);
                    }
                } else {
                    deviceList = getCleanDevices(data.getDeviceIp());
                }
                if (deviceList.isEmpty()) {
                    logger.error("dynamic blackhole cannot find clean device, deviceIp=" + data.getDeviceIp());
                    // 没找到清洗设备则不继续操作
                    continue;
                }
                // A device that appears several times in deviceList (see getCleanDevices) gets one
                // form per appearance.
                for (AticDevice device : deviceList) {
                    // 本地防火墙回黑时，参数MODE为1
                    divertBlackholeForm = new DivertBlackholeForm();
                    divertBlackholeForm.setMode(1);
                    // 动态回黑，参数BlackholeMode为0
                    divertBlackholeForm.setBlackholeMode(0);
                    divertBlackholeForm.setServiceProvider("--");
                    divertBlackholeForm.setDeviceIP(device.getIpAddress());
                    divertBlackholeForm.setDeviceId(device.getMoId());
                    divertBlackholeForm.setDeviceName(device.getName());
                    divertBlackholeForm.setBlackIP(zoneIp);
                    divertBlackholeForm.setBlackMask(maskStr);
                    // 参数NextHopIP直接传"NULL 0"
                    divertBlackholeForm.setNexthopIP(nextHopValue);
                    divertBlackholeForm.setZoneId(data.getZoneId());
                    ZoneDeviceForm zoneDeviceForm = zoneDeviceService
                            .findZoneDeviceFormByZoneIdAndDeviceId(data.getZoneId(), device.getMoId());
                    String vpnName = "--";
                    // vpnName为空时是公网场景，公网场景参数VPN为“--”
                    if (null != zoneDeviceForm && !AticUtil.isNullForVpn(zoneDeviceForm.getVpnName())) {
                        vpnName = zoneDeviceForm.getVpnName();
                    }
                    divertBlackholeForm.setVpn(vpnName);
                    listForms.add(divertBlackholeForm);
                }
            } else {
                // Every other policy value takes the API path. Here the mask is always the host
                // mask (32 or 128), whatever the configured masks are, and one form is built per
                // enabled API config.
                String mask;
                if (IPUtil.isIpv4(zoneIp)) {
                    mask = "32";
                } else {
                    mask = "128";
                }
                if (blackholeApiList == null) {
                    blackholeApiList = configBlackholeApiDao.getAllEnable();
                }
                // This is a break, not a continue: with no enabled API, the current record and
                // every later record in this pass are dropped, including later policy 6 and 3
                // records.
                if (blackholeApiList.isEmpty()) {
                    logger.warn("Can not find any enabled API and break.");
                    break;
                }
                logger.info("Enabled API size=" + blackholeApiList.size());
                for (ConfigBlackholeApi api : blackholeApiList) {
                    divertBlackholeForm = new DivertBlackholeForm();
                    divertBlackholeForm.setMode(1);
                    // 把所有的开启了回黑API，让其调创建和启用接口；API回黑，参数BlackholeMode为1
                    divertBlackholeForm.setBlackholeMode(1);
                    divertBlackholeForm.setServiceProvider(api.getServiceProvider());
                    // API回黑场景，API不需要设备参数信息，直接将参数DeviceIP设置为“--”
                    divertBlackholeForm.setDeviceIP("--");
                    // API回黑场景参数DeviceId为null
                    divertBlackholeForm.setDeviceId(null);
                    divertBlackholeForm.setDeviceName("--");
                    divertBlackholeForm.setBlackIP(zoneIp);
                    divertBlackholeForm.setBlackMask(mask);
                    divertBlackholeForm.setZoneId(data.getZoneId());
                    listForms.add(divertBlackholeForm);
                }
            }
            // Each form goes through the same steps: white-time check, create, device refresh,
            // create log, then start with retries, logs and alarms.
            for (DivertBlackholeForm form : listForms) {
                logger.info(AticUtil.getcleanedMessage("divertBlackholeForm info: blackIp=" + form.getBlackIP()
                        + ", blackMask=" + form.getBlackMask() + ", deviceIp=" + form.getDeviceIP() + ", nextHopIp="
                        + form.getNexthopIP() + ", serviceProvider=" + form.getServiceProvider()));
                // A suppressed form is neither created nor logged; it is only written to the info
                // log.
                if (this.isExistBWhiteTime(form)) {
                    logger.info("this blackhole is in blackholeWhiteTime, blackHoleIp is :" + form.getBlackIP());
                    continue;
                }
                DivertBlackholeForm blackholeFormInDB = null;
                try {
                    // Only board-mode (mode 2) forms carry an enable time, and it is set before
                    // creation so the stored entry holds it.
                    if(2 == form.getBlackholeMode()) {
                    	form.setEnableTime(System.currentTimeMillis());
                    }
                    // If this call throws, blackholeFormInDB stays null and the start step below
                    // is skipped for this form.
                    blackholeFormInDB = blackholeService.createDivertBlackhole(form);
                    // 没有设备id时不调用设备接口。
                    if (null == blackholeFormInDB.getDeviceId()) {
                        // Forms without a device id (the API forms) get the "--" placeholders.
                        // addOperaLog checks for "--" to choose the API operation keys.
                        blackholeFormInDB.setDeviceIP("--");
                        blackholeFormInDB.setDeviceId(null);
                        blackholeFormInDB.setDeviceName("--");
                    } else {
                        // null != form.getDeviceId() 包括了清洗设备、绕行设备
                        try {
                            // Refreshes the name and IP from the current device record. Any
                            // exception is only logged, and the create log and start step still go
                            // ahead with the values already on the form.
                            Long deviceId = blackholeFormInDB.getDeviceId();
                            AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                            blackholeFormInDB.setDeviceName(device.getName());
                            blackholeFormInDB.setDeviceIP(device.getIpAddress());
                        } catch (Exception e) {
                            logger.error(e.getMessage(), e);
                        }
                    }
                    logger.info("alarm contain blackhole, start to send blackhole ip");
                    // Error code 0 makes addOperaLog write a success entry.
                    addOperaLog(0L, blackholeFormInDB, "create");
                } catch (LegoCheckedException e) {
                    logger.error("createDivertBlackhole error, BlackholeMode=" + form.getBlackholeMode() + ", blackIp="
                            + form.getBlackIP() + ", deviceName=" + form.getDeviceName() + ", serviceProvider="
                            + form.getServiceProvider());
                    // 单播的回黑IP已经存在，不写运维日志
                    if (AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_EXISTS != e.getErrorCode()) {
                        // With no stored form, the failure log uses the input form. The "policy
                        // exists" code is excluded per the comment above; every other code is
                        // logged.
                        addOperaLog(e.getErrorCode(), form, "create");
                    }
                } catch (Exception e1) {
                    // Other exceptions are written only to the debug log, with no operation log or
                    // alarm.
                    logger.error(e1);
                }
                if (blackholeFormInDB != null) {
                    boolean canDeploy = true;
                    int deployTimes = 0;
                    // Trace: attempt 1 fails, so it sleeps 1s and retries; attempt 2 fails, so it
                    // retries again; attempt 3 fails, so deployTimes is 3, which reaches
                    // RETRY_TIMES, and a failure alarm is sent. Each failed attempt writes its own
                    // start failure log.
                    while (canDeploy) {
                        deployTimes++;
                        logger.info("DeployTimes = " + deployTimes);
                        // Reset before each attempt so that only a failure with attempts left sets
                        // it back to true.
                        canDeploy = false;
                        try {
                            blackholeFormInDB.setFlowTrigger(true);
                            // On success the returned form replaces blackholeFormInDB, so the log
                            // and the alarm use the entry as the service returned it.
                            blackholeFormInDB = blackholeService.startDivertBlackhole(blackholeFormInDB);
                            addOperaLog(0L, blackholeFormInDB, "start");
                            // 告警发送
                            sendBlackholeAlarm(blackholeFormInDB, true);
                        } catch (LegoCheckedException e) {
                            logger.error("startDivertBlackhole error, blackIp=" + form.getBlackIP() + ", deviceName="
                                    + form.getDeviceName() + ", serviceProvider=" + form.getServiceProvider());
                            // The checked exception's own error code selects the failure detail
                            // key in addOperaLog.
                            addOperaLog(e.getErrorCode(), blackholeFormInDB, "start");
                            // 重试次数用尽后发送失败告警
                            if (deployTimes >= RETRY_TIMES) {
                                sendBlackholeAlarm(blackholeFormInDB, false);
                            } else {
                                canDeploy = true;
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    // An interrupt cuts the wait short; the retry still happens.
                                    logger.error("Failed to deploy and need retry, Failed times = " + deployTimes);
                                }
                                logger.info("Failed to deploy and need retry, Failed times = " + deployTimes);
                            }
                        } catch (Exception e) {
                            logger.error(e);
                            // Non-checked failures are logged with the fixed code 1 instead of a
                            // service error code.
                            addOperaLog(1L, blackholeFormInDB, "start");
                            // 重试次数用尽后发送失败告警
                            if (deployTimes >= RETRY_TIMES) {
                                sendBlackholeAlarm(blackholeFormInDB, false);
                            } else {
                                canDeploy = true;
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e1) {
                                    logger.error("Failed to deploy and need retry, Failed times = " + deployTimes);
                                }
                                logger.info("Failed to deploy and need retry, Failed times = " + deployTimes);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only dynamic (0) and board (2) forms whose mask is exactly "32" or "128" consult the
     * white-time list. API forms and wider masks are never suppressed. For example, a mode 0 form
     * with mask "24" goes ahead even if its IP is on the list.
     */
    private boolean isExistBWhiteTime(DivertBlackholeForm divertBlackholeForm) {
        if ((0 == divertBlackholeForm.getBlackholeMode() || 2 == divertBlackholeForm.getBlackholeMode())
                && (divertBlackholeForm.getBlackMask().equals("32") || divertBlackholeForm.getBlackMask().equals("128"))) {
            return blackholeWhiteThread.isExistWhiteTimeList(divertBlackholeForm.getBlackIP());
        }
        return false;
    }

    private List<IpStateData> dealWithMask(List<IpStateData> list) {
        if (32 != this.blackHoleIpMask || 128 != this.blackHoleIpv6Mask) {
            String[] ipRange = null;
            for (int i = list.size(); i > 0; i--) {
                IpStateData blackHole = list.get(i - 1);
                if (blackHole.getPolicy() == 3) {
                    String zoneIp = blackHole.getZoneIp();
                    try {
                        if (IPUtil.isIpv4(zoneIp)) {
                            ipRange = IPUtil.getSubnetRange(zoneIp, this.blackHoleIpMask);
                        } else {
                            ipRange = IPUtil.getSubnetRange(zoneIp, this.blackHoleIpv6Mask);
                        }
                        blackHole.setZoneIp(ipRange[0]);
                    } catch (Exception e) {
                        logger.error("catch Exception :" + e);
                        continue;
                    }
                    boolean isHave = false;
                    // Only records before the current index are compared. Those are not rewritten
                    // yet, so their original IPs are tested, and the earliest record of each
                    // subnet is the one that survives.
                    for (int j = 0; j < i - 1; j++) {
                        IpStateData tempJ = list.get(j);
                        if (tempJ.getPolicy() == 3) {
                            try {
                                if (IPUtil.isInIpRange(ipRange, tempJ.getZoneIp())) {
                                    isHave = true;
                                    break;
                                }
                            } catch (Exception e) {
                                logger.error("IPUtil.isInIpRange catch Exception : " + e);
                            }
                        }
                    }
                    if (isHave) {
                        // Removing at i-1 while walking backward shifts only indices already
                        // visited, so no record is skipped.
                        list.remove(i - 1);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns an empty list when the detecting device is unknown. Otherwise, for each defend group
     * whose firewall ids contain the device, it adds every member whose DDoS type is 0 or 2. A
     * member of several matching groups is added once per group, because the list is not
     * de-duplicated. If no group contains the device, the default group applies: every clean
     * device that belongs to no defend group.
     */
    private List<AticDevice> getCleanDevices(String deviceIp) {
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        AticDevice deviceSrc = aticDeviceService.getDeviceByIp(deviceIp);
        if (null != deviceSrc) {
            boolean isInclude = false;
            List<DefendGroup> defendGroupList = defendGroupDao.getAll();
            for (DefendGroup defendGroup : defendGroupList) {
                List<Long> deviceIds = defendGroup.getFirewallIds();
                if (deviceIds.contains(deviceSrc.getMoId())) {
                    isInclude = true;
                    for (Long deviceId : deviceIds) {
                        AticDevice deviceTemp = aticDeviceService.getDeviceByMoid(deviceId);
                        // The device returned for each id is used directly. Members whose type is
                        // neither 0 nor 2 are left out.
                        if (0 == deviceTemp.getDdosType() || 2 == deviceTemp.getDdosType()) {
                            deviceList.add(deviceTemp);
                        }
                    }
                }
            }

            if (!isInclude) {
                logger.info("device " + deviceIp + " belong to default defend group.");
                List<AticDevice> cleanDevices = aticDeviceService.getCleanDevice();
                // Iterates backward so that remove(i) does not shift devices that are still to be
                // checked.
                for (int i = cleanDevices.size() - 1; i >= 0; i--) {
                    AticDevice cleanDevice = cleanDevices.get(i);
                    for (DefendGroup defendGroup : defendGroupList) {
                        List<Long> deviceIds = defendGroup.getFirewallIds();
                        if (deviceIds.contains(cleanDevice.getMoId())) {
                            cleanDevices.remove(i);
                            break;
                        }
                    }
                }
                // The list from getCleanDevice is itself trimmed in place and returned as the
                // result.
                deviceList = cleanDevices;
            }
            logger.info("the last clean firewallList is " + AticUtil.getcleanedMessage(deviceList.toString()));
        } else {
            logger.info("can not find this detect device. deivceIp=" + deviceIp);
        }

        return deviceList;
    }

    /**
     * sendBlackholeAlarm
     * 
     * @param blackholeForm
     *            blackholeForm
     * @param isSuccess
     *            isSuccess
     */
    private void sendBlackholeAlarm(DivertBlackholeForm blackholeForm, boolean isSuccess) {
        if (isSuccess) {
            // 回黑成功的告警发送
            String zoneName = AticDiversionUtil.getZoneInfoByIpMask(blackholeForm.getBlackIP(),
                    Integer.parseInt(blackholeForm.getBlackMask()));
            // 主板回黑告警
            if (2 == blackholeForm.getBlackholeMode()) {
                blackholeAlarmHandler.blackholeAlarmBoardReport(blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getDeviceIP(),
                        blackholeForm.getDeviceId());
                // API回黑告警
            } else if (1 == blackholeForm.getBlackholeMode()) {
                blackholeAlarmHandler.blackholeAPIAlarmBoardReport(blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getDeviceIP(),
                        blackholeForm.getDeviceId());
            } else {
                blackholeAlarmHandler.blackholeAlarmReport(zoneName, blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getVpn(),
                        blackholeForm.getDeviceIP(), blackholeForm.getDeviceId());
            }
        } else {
            // 回黑失败的告警发送
            String zoneName = AticDiversionUtil.getZoneInfoByIpMask(blackholeForm.getBlackIP(),
                    Integer.parseInt(blackholeForm.getBlackMask()));
            // 主板回黑告警
            if (2 == blackholeForm.getBlackholeMode()) {
                blackholeAlarmHandler.blackholeAlarmBoardReportFailed(blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getDeviceIP(),
                        blackholeForm.getDeviceId());
                // API回黑告警
            } else if (1 == blackholeForm.getBlackholeMode()) {
                blackholeAlarmHandler.blackholeAPIAlarmBoardReportFailed(blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getDeviceIP(),
                        blackholeForm.getDeviceId());
            } else {
                blackholeAlarmHandler.blackholeAlarmReportFailed(zoneName, blackholeForm.getDeviceName(),
                        blackholeForm.getBlackIP() + '/' + blackholeForm.getBlackMask(), blackholeForm.getVpn(),
                        blackholeForm.getDeviceIP(), blackholeForm.getDeviceId());
            }
        }
    }

    /**
     * addOperaLog
     * 
     * @param errorcode
     *            errorcode
     * @param returnForm
     *            returnForm
     * @param operation
     *            operation
     */
    private void addOperaLog(long errorcode, DivertBlackholeForm returnForm, String operation) {
        SysOptLog sysOptLogLego = new SysOptLog();
        // 操作日志的相关信息
        sysOptLogLego.setDate(new Date());
        sysOptLogLego.setModule("lego.dic.module.AticBis");
        if ("create".equals(operation) && "--".equals(returnForm.getDeviceIP())) {
            // 操作为API创建
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.create.api");
        }
        if ("create".equals(operation) && !"--".equals(returnForm.getDeviceIP())) {
            // 操作为防火墙创建
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.create");
        }
        if ("create".equals(operation) && 2 == returnForm.getBlackholeMode()) {
            // 操作为主板创建
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.create");
        }
        if ("start".equals(operation) && "--".equals(returnForm.getDeviceIP())) {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.enable.api");
        }
        if ("start".equals(operation) && !"--".equals(returnForm.getDeviceIP())) {
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.enable");
        }
        if ("start".equals(operation) && 2 == returnForm.getBlackholeMode()) {
            // 操作为主板启用
            sysOptLogLego.setOperation("atic.bis.blackhole.divert.operation.board.enable");
        }
        // 操作人
        sysOptLogLego.setOperator("system");
        // Every entry is written at info level with operator "system", whether the step succeeded
        // or failed.
        sysOptLogLego.setLevel(SysoplogLevel.info.getValue());
        // errorcode为0时，添加成功日志信息
        if (errorcode == 0) {
            // 操作结果
            sysOptLogLego.setResult(1);
            // On success, API forms (mode 1) record the ISP message key in place of the device IP,
            // because their device IP is only "--". All other modes record the real device IP.
            if(1 == returnForm.getBlackholeMode()) {
                // 详细信息
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.api.success");
                // 细节信息参数
                String isp = "atic.bis.blackhole.api.sp.ctcc";
                if ("CTCC".equals(returnForm.getServiceProvider())) {
                    isp = "atic.bis.blackhole.api.sp.ctcc";
                }
                String[] paraDetail = { returnForm.getBlackIP(),
                        returnForm.getBlackMask(),
                        isp,
                        returnForm.getVpn() };
                sysOptLogLego.setDetailPara(paraDetail);
            } else {
                // 详细信息
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.dynamic.success");
                // 细节信息参数
                String[] paraDetail = { returnForm.getBlackIP(),
                        returnForm.getBlackMask(),
                        returnForm.getDeviceIP(),
                        returnForm.getVpn() };
                sysOptLogLego.setDetailPara(paraDetail);
            }
        } else { // 添加失败
            // 操作结果
            sysOptLogLego.setResult(0);
            // 详细信息
            if (AticErrorCodeDef.VSM_BLACKHOLE_ERROR_ROUTE_ALREADY_EXISTS == errorcode
                    || AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION == errorcode
                    || AticErrorCodeDef.VSM_BLACKHOLE_ERROR_POLICY_EXISTS == errorcode
                    || AticErrorCodeDef.LPU_REACH_UPPER_LIMIT == errorcode
                    || AticErrorCodeDef.VSM_BLACKHOLE_ERROR_CMD_UNKNOWN_ERROR == errorcode) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail." + errorcode);
            } else if (AticErrorCodeDef.VSM_BLACKHOLE_NP_DEVICE_NOT_SUPPORT == errorcode) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail." + errorcode);
            } else if (514L == errorcode || 517L == errorcode) {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.517");
            } else {
                sysOptLogLego.setDetail("atic.bis.blackhole.divert.operation.fail.other");
            }
            // 细节信息参数
            String[] paraDetail = { returnForm.getBlackIP(), returnForm.getBlackMask(), returnForm.getDeviceIP(),
                    returnForm.getVpn() };
            // The failure detail parameters always list IP, mask, device IP and VPN, whatever the
            // blackhole mode.
            sysOptLogLego.setDetailPara(paraDetail);
        }
        // 日志操作对象
        sysOptLogLego.setTarget(returnForm.getBlackIP());
        sysOptLogLego.setTargetLocal(false);
        // 终端的ip地址，默认地址
        String terminalIp = "127.0.0.1";
        // The terminal IP is fixed to the loopback address because the entries come from this
        // thread, not from a user session.
        sysOptLogLego.setTerminalIp(terminalIp);
        // Without an injected log service the entry is built and then dropped, and no error is
        // raised.
        if (null != sysOptLogService) {
            // 写入日志
            sysOptLogService.writeOptLog(sysOptLogLego);
        }
    }

    /**
     * @return the defendGroupDao
     */
    public DefendGroupDao getDefendGroupDao() {
        return defendGroupDao;
    }

    /**
     * @param defendGroupDao
     *            the defendGroupDao to set
     */
    public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
        this.defendGroupDao = defendGroupDao;
    }

    /**
     * Reports the flag that keeps the run loop going.
     */
    public boolean isStart() {
        return start;
    }

    /**
     * Setting this to false makes run exit after its current pass. It must be true before the
     * thread starts, or run returns right after loading the masks.
     */
    public void setStart(boolean isStart) {
        this.start = isStart;
    }

    /**
     * getBlackholeService
     * 
     * @return blackholeService
     */
    public IDivertBlackholeService getBlackholeService() {
        return blackholeService;
    }

    /**
     * setBlackholeService
     * 
     * @param blackholeService
     *            blackholeService
     */
    public void setBlackholeService(IDivertBlackholeService blackholeService) {
        this.blackholeService = blackholeService;
    }

    /**
     * getBlackholeAlarmHandler
     * 
     * @return blackholeAlarmHandler
     */
    public BlackholeAlarmHandler getBlackholeAlarmHandler() {
        return blackholeAlarmHandler;
    }

    /**
     * setBlackholeAlarmHandler
     * 
     * @param blackholeAlarmHandler
     *            blackholeAlarmHandler
     */
    public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
        this.blackholeAlarmHandler = blackholeAlarmHandler;
    }

    /**
     * getAticDeviceService
     * 
     * @return aticDeviceService
     */
    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    /**
     * setAticDeviceService
     * 
     * @param aticDeviceService
     *            aticDeviceService
     */
    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    /**
     * getConfigBlackholeApiDao
     * 
     * @return configBlackholeApiDao
     */
    public ConfigBlackholeApiDao getConfigBlackholeApiDao() {
        return configBlackholeApiDao;
    }

    /**
     * setConfigBlackholeApiDao
     * 
     * @param configBlackholeApiDao
     *            configBlackholeApiDao
     */
    public void setConfigBlackholeApiDao(ConfigBlackholeApiDao configBlackholeApiDao) {
        this.configBlackholeApiDao = configBlackholeApiDao;
    }

    /**
     * getZoneDeviceService
     * 
     * @return zoneDeviceService
     */
    public IZoneDeviceService getZoneDeviceService() {
        return zoneDeviceService;
    }

    /**
     * setZoneDeviceService
     * 
     * @param zoneDeviceService
     *            zoneDeviceService
     */
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService) {
        this.zoneDeviceService = zoneDeviceService;
    }

    /**
     * setSysOptLogService
     * 
     * @param sysOptLogService
     *            sysOptLogService
     */
    public void setSysOptLogService(ISysOptLog sysOptLogService) {
        this.sysOptLogService = sysOptLogService;
    }

    /**
     * getBlackholeWhiteThread
     * @return BlackholeWhiteThread
     */
    public BlackholeWhiteThread getBlackholeWhiteThread() {
        return blackholeWhiteThread;
    }
    /**
     * setBlackholeWhiteThread
     * @param blackholeWhiteThread
     *            blackholeWhiteThread
     */
    public void setBlackholeWhiteThread(BlackholeWhiteThread blackholeWhiteThread) {
        // Must be set before any mode 0 or mode 2 host-mask form reaches isExistBWhiteTime, which
        // calls it without a null check.
        this.blackholeWhiteThread = blackholeWhiteThread;
    }

}
