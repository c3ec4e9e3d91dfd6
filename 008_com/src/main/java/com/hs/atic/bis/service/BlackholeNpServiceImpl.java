/*
 * Manages blackhole NP settings, each keyed by an "ip/mask" string with a threshold and a duration
 * in minutes. These settings are kept in the local DAO and on every collector reached through the
 * RMI proxy. A save reaches the local store only after at least one collector accepts it. A delete
 * changes the local store first and records per-collector failures, which
 * deleteCollectorFailedBlackholeNP retries later. startDivertBlackholeNp picks the zone and the
 * devices for an address, then startBlackholeNp creates or re-enables the blackhole record and
 * raises the alarm, while a daemon timer pushes the whole configuration to all collectors daily.
 */
package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.BlackholeNpFailDao;
import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.FaultSeverityRuleDao;
import com.hs.atic.bis.model.ConfigBlackholeNPFail;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.DivertBlackholeForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.form.FaultSeverityRuleForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.sdk.bis.service.IBlackholeNpService;
import com.hs.atic.sdk.bis.service.IDivertBlackholeService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.BlackholeAlarmHandler;
import com.hs.atic.zone.dao.ZoneListIpDao;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.huawei.atic.collector.service.dao.BlackholeNpDao;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.ConfigBlackholeNp;
import com.huawei.atic.sdk.bis.model.DefendGroup;
import com.huawei.atic.sdk.bis.service.dao.DefendGroupDao;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.dao.DataAccessException;

/**
 * Spring fills the collaborators through the setters after construction, but the constructor
 * already starts the timer. DisposableBean lets the container call destroy on shutdown to stop
 * that timer.
 */
public class BlackholeNpServiceImpl implements IBlackholeNpService, DisposableBean {

    /** one minute in millisecond */
    public static final long GAP_TIME_ONE_MINUTE_IN_MILLISECOND_LOONG = 60 * 1000L;
    /**
     * Operator name recorded on the diversion tactics that startDivertBlackholeNp deploys by
     * itself, without a user request behind them.
     */
    private static final String DEPLOY_DIVESION_USERNAME = "system";
    /**
     * Client address recorded for those automatic deployments; deployDivesion appends "(auth)" to
     * it before the tactic is saved.
     */
    private static final String DEPLOY_DIVESION_TERMINAL_IP = "127.0.0.1";

    /** 一天 24小时的毫秒数 */
    private static final int GAP_TIME_ONE_DAY_MILLISECOND = 24 * 60 * 60 * 1000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_BLACKHOLE);

    /**
     * Per-collector delete failures exposed through the accessors; deleteBlackholeNpByIp collects
     * the failures of each call in a set of its own and hands that set to the DAO.
     */
    private Set<ConfigBlackholeNPFail> configBlackholeNpFails = new HashSet<ConfigBlackholeNPFail>(0);

    /**
     * Owns the divert blackhole records: it lists enabled ones, runs paged queries, and creates,
     * starts and removes records whose deployment left them at enable status 0.
     */
    private IDivertBlackholeService divertBlackholeService;

    /**
     * Hands out the remote NotifyFaultSeverityRuleService of one collector by IP. Every caller
     * here treats a null result as an unreachable collector and moves on to the next IP.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;

    /**
     * Gives the device ids bound to a zone; startDivertBlackholeNp acts only when the reporting
     * device is among them.
     */
    private ZoneDeviceDao zoneDeviceDao;

    /**
     * Source of the collector IPs for every fan-out. It also answers the existence check used when
     * failed deletes are retried.
     */
    private CollectorDao collectorDao;

    /**
     * Local store of blackhole NP settings, keyed by the same "ip/mask" string the forms carry in
     * npIp.
     */
    private BlackholeNpDao blackholeNpDao;

    /**
     * Defense groups whose firewall id lists decide which cleaning devices serve a detecting
     * device in getCleanDevices.
     */
    private DefendGroupDao defendGroupDao;

    private IAticDeviceService aticDeviceService;

    private IZoneService zoneService;

    private IDivertTacticsService divertTacticsService;

    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;

    /**
     * Searched by device id and subnet start address to see whether a diversion is already active
     * before a new one is deployed.
     */
    private DivertTacticsDao divertTacticsDao;

    /**
     * Supplies the critical fault rule of a zone; its inbound traffic value can lower the
     * blackhole threshold.
     */
    private FaultSeverityRuleDao faultSeverityRuleDao;

    /**
     * Maps an address and mask to the user-defined zone that owns it; a null result means no such
     * zone entry exists.
     */
    private ZoneListIpDao zoneListIpDao;

    /**
     * Persists per-collector delete failures so deleteCollectorFailedBlackholeNP can retry them
     * later.
     */
    private BlackholeNpFailDao blackholeNpFailDao;

    /**
     * Raises the board alarm each time startBlackholeNp creates or restarts a blackhole.
     */
    private BlackholeAlarmHandler blackholeAlarmHandler;

    /**
     * Daemon timer, so its thread does not keep the JVM alive; destroy cancels it.
     */
    private final Timer timer;

    /**
     * 启动定时任务，每天1点向所有采集器同步黑洞NP配置
     */
    public BlackholeNpServiceImpl(){
        // 设置每天执行同步的时间
        Calendar calendar = Calendar.getInstance(); // 得到日历
        // Calendar.getInstance() holds the current date and time, and only hour, minute and second
        // are reset. The first run is therefore at 01:00 today, with the current millisecond kept.
        calendar.set(Calendar.HOUR_OF_DAY, 1); // 设置1点
        calendar.set(Calendar.MINUTE, 0);// 设置分钟
        calendar.set(Calendar.SECOND, 0);// 设置秒
        // If the bean is built after 01:00, this time is already in the past. scheduleAtFixedRate
        // then runs the task once at once to catch up, and afterwards keeps the fixed daily rate
        // counted from 01:00.
        Date time = calendar.getTime(); // 生成每天上午1点的时间
        // 创建定时器
        timer = new Timer(true);
        // The period is 86,400,000 ms, one day. It fits in the int constant and widens to long for
        // this call.
        timer.scheduleAtFixedRate(new TimerTask(){

            @Override
            public void run(){
                // The constructor runs before Spring calls the setters. A run that fires before
                // these three collaborators are injected is therefore skipped instead of failing
                // on null.
                if (null != collectorDao && null != blackholeNpDao
                        && null != collectorRMIProxy) {
                    synchronizationBalckholeNP();
                }
            }
        }, time, GAP_TIME_ONE_DAY_MILLISECOND);

    }

    /**
     * Pushes the forms to every collector first and writes them locally only if at least one
     * collector replies true. For example, with three collectors where two are unreachable and one
     * returns true, the local upsert still runs. If every collector fails, or the collector list
     * is empty, the RMI error is thrown and nothing is stored.
     */
    @Override
    public void batchSaveNP(List<BlackholeNpForm> blackholeNpForms) {
        logger.info("batch save or update blackhole NP blackholeNpForms =" + blackholeNpForms.toString());
        // An empty list is rejected before the try block, so this exception reaches the caller
        // without being logged or wrapped.
        if (blackholeNpForms.isEmpty()) {
            throw new LegoCheckedException(571212L);
        }
        try {
            logger.info("Restful:BlackholeNpForms saves begin.");

            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            // Set by any single true reply. A RemoteException from one collector is logged and the
            // loop continues with the next.
            boolean isAddSucces = false;
            // 循环遍历调用 Collector
            for (int i = 0; i < arrIps.length; i++) {
                // 远程调用
                client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                if (null == client) {
                    logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
                } else {
                    logger.info("BlackholeNpForms collect " + i + " saves begin.");
                    boolean isSuccess = false;
                    try {
                        isSuccess = client.bathSaveOrUpate(blackholeNpForms);
                        if (isSuccess) {
                            isAddSucces = true;
                        }
                    } catch (RemoteException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
            logger.info("BlackholeNpForms atic saves begin.");
            if (!isAddSucces) {
                throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_CCO_RMIERROR);
            } else {
                ConfigBlackholeNp configBlackholeNp = null;
                for (BlackholeNpForm blackholeNpForm : blackholeNpForms) {
                    // Existing rows are reloaded so the update keeps their id, while new rows get
                    // only the ip. Both then receive the threshold and duration from the form.
                    if (blackholeNpDao.isExist(blackholeNpForm.getNpIp())) {
                        configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(blackholeNpForm.getNpIp());
                    } else {
                        configBlackholeNp = new ConfigBlackholeNp();
                        configBlackholeNp.setNpIp(blackholeNpForm.getNpIp());
                    }
                    configBlackholeNp.setBlackholeThreshold(blackholeNpForm.getBlackholeThreshold());
                    configBlackholeNp.setTimeLong(blackholeNpForm.getTimeLong());
                    blackholeNpDao.saveOrUpdate(configBlackholeNp);
                }
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
    }

    /**
     * Returns a new form with no fields copied when the ip has no stored row, so a missing entry
     * still gives a non-null result.
     */
    @Override
    public BlackholeNpForm getBlackholeNPFormByIp(String ip) {
        try {
            BlackholeNpForm blackholeNpForm = new BlackholeNpForm();
            if (blackholeNpDao.isExist(ip)) {
                ConfigBlackholeNp configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(ip);
                blackholeNpForm.setId(configBlackholeNp.getId());
                blackholeNpForm.setNpIp(configBlackholeNp.getNpIp());
                blackholeNpForm.setBlackholeThreshold(configBlackholeNp.getBlackholeThreshold());
                blackholeNpForm.setTimeLong(configBlackholeNp.getTimeLong());
            }
            return blackholeNpForm;
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        }
    }

    /**
     * Gives one form per input ip in the same order, including uncopied forms for unknown ips. A
     * database error on any ip aborts the whole list.
     */
    @Override
    public List<BlackholeNpForm> queryBlackholeNPFormByIps(List<String> ips) {
        List<BlackholeNpForm> blackholeNpForms = new ArrayList<BlackholeNpForm>();
        for (String ip : ips) {
            BlackholeNpForm blackholeNpForm = getBlackholeNPFormByIp(ip);
            blackholeNpForms.add(blackholeNpForm);
        }
        return blackholeNpForms;
    }

    /**
     * Removes the local row first, then asks each collector to delete the ip. Collectors that do
     * not confirm are saved as failure records for deleteCollectorFailedBlackholeNP, and a remote
     * failure never restores the local row.
     */
    @Override
    public void deleteBlackholeNpByIp(String ip) {
        logger.info("delete blackhole NP by ip =" + ip);
        try {
            if (blackholeNpDao.isExist(ip)) {
                blackholeNpDao.remove(ip);
            }
            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            Set<ConfigBlackholeNPFail> configBlackholeNpFails = new HashSet<ConfigBlackholeNPFail>(0);
            // 循环遍历调用 Collector
            for (int i = 0; i < arrIps.length; i++) {
                // Each collector gets its own failure record carrying the np ip; the record is
                // kept only if that collector's delete does not succeed.
                ConfigBlackholeNPFail configBlackholeNpFail = new ConfigBlackholeNPFail();
                configBlackholeNpFail.setNpIp(ip);
                String collectorIp = arrIps[i];
                try {
                    // 远程调用
                    client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorIp);
                    if (null != client && client.deleteBlackholeNP(ip)) {
                        // Clearing collectorIp marks success. A null client, a false reply or any
                        // exception leaves it set, and the check below turns that into a failure
                        // record.
                        collectorIp = null;
                    }
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }

                if (null != collectorIp) {
                    configBlackholeNpFail.setCollectorIp(collectorIp);
                    configBlackholeNpFails.add(configBlackholeNpFail);
                }
            }

            // With no failures, or with no collectors at all, nothing is written.
            if (configBlackholeNpFails.size() > 0) {
                blackholeNpFailDao.saveAll(configBlackholeNpFails);
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
    }

    /**
     * Retries stored delete failures one collector at a time, sending all of that collector's np
     * ips in a single remote call. Records are removed only when the collector confirms, or when
     * the collector is no longer registered; otherwise they stay for the next retry.
     */
    @Override
    public void deleteCollectorFailedBlackholeNP() {
        try {
            Map<String, List<ConfigBlackholeNPFail>> blackholeNpFailMap = queryAllCollectorBlackholeNpFail();
            NotifyFaultSeverityRuleService client = null;
            for (Map.Entry<String, List<ConfigBlackholeNPFail>> entry : blackholeNpFailMap.entrySet()) {
                // mark the collector ip param
                String collectorIp = entry.getKey();
                List<ConfigBlackholeNPFail> configBlackholeNPFails = entry.getValue();
                // The np ips follow the order of that collector's failure records, duplicates
                // included.
                List<String> npIps = queryZoneIps(configBlackholeNPFails);
                // 如果采集器存在
                if (collectorDao.isIpExists(null, collectorIp)) {
                    // 远程调用
                    client = collectorRMIProxy.getNotifyFaultSeverityRuleService(collectorIp);
                    if (null == client) {
                        logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is "
                                + collectorIp);
                    } else {
                        try {
                            // A false reply or a RemoteException leaves this collector's records
                            // in place, and the remaining collectors are still processed.
                            if (client.deleteCollectorFailedBlackholeNP(npIps)) {
                                blackholeNpFailDao.deleteAll(configBlackholeNPFails);
                            }
                        } catch (RemoteException e) {
                            logger.error(e.getMessage(), e);
                        }
                    }
                } else {
                    // 当没有这个collectorIp对应的采集器时，也删除其删除失败记录
                    blackholeNpFailDao.deleteAll(configBlackholeNPFails);
                }
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
    }

    /**
     * Projects failure records onto their np ips; an empty list gives an empty list.
     */
    private List<String> queryZoneIps(List<ConfigBlackholeNPFail> configBlackholeNPFails) {
        List<String> zoneIps = new ArrayList<String>();
        for (ConfigBlackholeNPFail configBlackholeNPFail : configBlackholeNPFails) {
            zoneIps.add(configBlackholeNPFail.getNpIp());
        }
        return zoneIps;
    }

    /**
     * Groups every stored failure by collector ip. For example, records (c1,a), (c2,b) and (c1,c)
     * give {c1:[a,c], c2:[b]}. HashMap iteration order is not fixed, and a record with a null
     * collector ip is grouped under a null key.
     */
    private Map<String, List<ConfigBlackholeNPFail>> queryAllCollectorBlackholeNpFail() {
        Map<String, List<ConfigBlackholeNPFail>> map = new HashMap<String, List<ConfigBlackholeNPFail>>();
        List<ConfigBlackholeNPFail> configBlackholeNpFailList = blackholeNpFailDao.queryAllFailBlackholeNp();
        List<ConfigBlackholeNPFail> blackholeNpFails = null;
        for (ConfigBlackholeNPFail temp : configBlackholeNpFailList) {
            String collectorIp = temp.getCollectorIp();
            if (map.containsKey(collectorIp)) {
                map.get(collectorIp).add(temp);
            } else {
                blackholeNpFails = new ArrayList<ConfigBlackholeNPFail>();
                blackholeNpFails.add(temp);
                map.put(collectorIp, blackholeNpFails);
            }
        }
        return map;
    }

    /**
     * Returns the enabled diversions whose blackhole duration has run out, each filled in with the
     * configured threshold and duration. The stored map is looked up with the diversion's
     * getBlackIPAndMask value, so both must use the same "ip/mask" text.
     */
    @Override
    public List<DivertBlackholeForm> blackholeNpByEnableStatus() {
        Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();

        List<DivertBlackholeForm> divertBlackholeNPFormList = new ArrayList<DivertBlackholeForm>();
        // With no enabled settings no diversion can match, so the diversion list is not fetched at
        // all.
        if (divertBlackholeNpMap.isEmpty()) {
            return divertBlackholeNPFormList;
        }

        List<DivertBlackholeForm> divertBlackholeNpFormList = divertBlackholeService.getEnableDiversionList();
        // 筛选黑洞时长已经超过的
        for (DivertBlackholeForm divertBlackholeForm : divertBlackholeNpFormList) {
            ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(divertBlackholeForm.getBlackIPAndMask());
            if (configBlackholeNp == null) {
                continue;
            }
            // Subtracts the configured duration in minutes from now. With timeLong 10 the cutoff
            // is now minus 600,000 ms, so a diversion enabled 700,000 ms ago is returned and one
            // enabled 500,000 ms ago is not.
            Long time = System.currentTimeMillis() - configBlackholeNp.getTimeLong() * GAP_TIME_ONE_MINUTE_IN_MILLISECOND_LOONG;
            if (time > divertBlackholeForm.getEnableTime()) {
                divertBlackholeForm.setBlackholeThreshold(configBlackholeNp.getBlackholeThreshold());
                divertBlackholeForm.setBlackholeTime(configBlackholeNp.getTimeLong());
                divertBlackholeNPFormList.add(divertBlackholeForm);
                logger.info("blackholeNpByEnableStatus query DivertBlackholeNPForm, "
                        + "divertBlackholeForm deviceIp=" + divertBlackholeForm.getDeviceIP()
                        + ", NpIp=" + divertBlackholeForm.getBlackIPAndMask());
            }
        }
        return divertBlackholeNPFormList;
    }

    /**
     * Resolves the zone for the "ip/mask" address and checks that the reporting device is bound to
     * it. With ddosType 0 the blackhole starts on that device. With ddosType 1 it starts on each
     * cleaning device where NP diversion could be deployed. Any other ddosType does nothing.
     */
    @Override
    public void startDivertBlackholeNp(BlackholeNpForm blackholeNpForm) {
        logger.info("startDivertBlackholeNp BlackholeNpForm deviceIp=" + blackholeNpForm.getDeviceIp() + ","
                + " npIp=" + blackholeNpForm.getNpIp());
        // npIp must contain "/". Without a mask, the index 1 access inside the try raises an
        // exception that is wrapped as the unknown error.
        String[] ipAndMark = blackholeNpForm.getNpIp().split("/");
        String npIp = ipAndMark[0];
        try {
            ZoneListIpInfo zoneListIpInfo = zoneListIpDao.getByIpAndMask(npIp, ipAndMark[1]);
            // 默认分组在用户网络地址表中不存在记录
            Long zoneId;
            // An address with no user zone entry falls back to the default zone deployed on the
            // reporting device. A missing device, or a default zone id of 0, ends the call quietly
            // without an exception.
            if (zoneListIpInfo == null) {
                logger.info("startDivertBlackholeNp can not find custom zone. zoneIp=" + npIp + "; mark=" + ipAndMark[1]);
                // 获取默认分组
                AticDevice aticDevice = aticDeviceService.getDeviceByIp(blackholeNpForm.getDeviceIp());
                if (null == aticDevice) {
                    logger.info("startDivertBlackholeNp can not find this device. deivceIp=" + blackholeNpForm.getDeviceIp());
                    return;
                }
                zoneId = zoneService.getDeployDefaultZoneByDeviceId(aticDevice.getMoId());
                if (zoneId == 0) {
                    logger.info("startDivertBlackholeNp can not find default zone. deivceIp=" + blackholeNpForm.getDeviceIp() + "; deivceId=" + aticDevice.getMoId());
                    return;
                }
            } else {
                zoneId = zoneListIpInfo.getZoneId();
            }
            // 查询分组所绑定的设备id
            List<Long> deviceIdList = zoneDeviceDao.getDeviceIdsByZoneId(zoneId);
            String deviceIp = blackholeNpForm.getDeviceIp();
            // checkNEByDeviceIp never returns null, so the getMoId and getDdosType calls below
            // need no null check.
            AticDevice device = checkNEByDeviceIp(deviceIp);
            // The zone id travels on the form into startBlackholeNp, which copies it onto the
            // blackhole record it starts or creates.
            blackholeNpForm.setZoneId(zoneId);
            logger.info("ddos type equal 0 deploy NP black hole device zoneIp=" + blackholeNpForm.getNpIp() + "; deviceId:" + device.getMoId());
            if (deviceIdList.contains(device.getMoId())){
                if (device.getDdosType() == 0) {
                    startBlackholeNp(blackholeNpForm, device);
                } else if (device.getDdosType() == 1) {// 判断device是否是检测设备
                    // A detecting device hands the work to cleaning devices. The blackhole starts
                    // only where deployDivesion returned true, and a false result on one device
                    // does not stop the others.
                    List<AticDevice> deviceList = getCleanDevices(blackholeNpForm.getDeviceIp());
                    for (AticDevice aticDevice : deviceList) {
                        logger.info("deploy divesion zoneIp=" + blackholeNpForm.getNpIp() + "; aticDevice Device IP:" + aticDevice.getIpAddress());
                        boolean isDeployDivesion = deployDivesion(blackholeNpForm.getNpIp(), aticDevice, DEPLOY_DIVESION_USERNAME, DEPLOY_DIVESION_TERMINAL_IP);
                        if (isDeployDivesion) {
                            startBlackholeNp(blackholeNpForm, aticDevice);
                        }
                    }
                }
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (LegoCheckedException e) {
            logger.error(e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
    }

    /**
     * 查询网元是否存在
     * @param deviceIp
     * @return
     */
    private AticDevice checkNEByDeviceIp(String deviceIp) {
        // A null ip and an unknown ip both yield a new empty device instead of null.
        if (null == deviceIp) {
            return new AticDevice();
        }
        AticDevice device = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == device) {
            return new AticDevice();
        }
        return device;
    }

    /**
     * Builds a blackhole form for the given device. If a matching record exists and its enable
     * status is 0, that record is restarted. If no record matches, a new one is created and
     * deployed. A match with any other status is left alone, and no alarm is raised for it.
     */
    public void startBlackholeNp(BlackholeNpForm blackholeNpForm, AticDevice device) {
        logger.info("startDivertBlackholeNp BlackholeNpForm deviceIp=" + blackholeNpForm.getDeviceIp() + ","
                + " npIp=" + blackholeNpForm.getNpIp());
        String[] ipAndMark = blackholeNpForm.getNpIp().split("/");
        String npIp = ipAndMark[0];
        String mark = ipAndMark[1];

        DivertBlackholeForm divertBlackholeForm = new DivertBlackholeForm();
        // Fixed values for an NP-triggered blackhole. The mode, device id, address and mask set
        // here are also the search keys below.
        divertBlackholeForm.setBlackholeMode(2);
        divertBlackholeForm.setBlackIP(npIp);
        divertBlackholeForm.setBlackMask(mark);
        divertBlackholeForm.setEnableStatus(0);
        divertBlackholeForm.setDetail("1");
        divertBlackholeForm.setMode(1);
        divertBlackholeForm.setEnableTime(System.currentTimeMillis());
        divertBlackholeForm.setDeviceId(device.getMoId());
        divertBlackholeForm.setDeviceName(device.getName());
        divertBlackholeForm.setDeviceIP(device.getIpAddress());
        divertBlackholeForm.setNexthopIP("NULL 0");
        divertBlackholeForm.setServiceProvider("--");
        divertBlackholeForm.setVpn("--");
        divertBlackholeForm.setBlackholeType(1);

        // Existing records are matched on address, device, mask and mode; blackholeType is added
        // only for the check in the finally block.
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put("blackIP", divertBlackholeForm.getBlackIP());
        conditionMap.put("deviceId", String.valueOf(divertBlackholeForm.getDeviceId()));
        conditionMap.put("blackMask", String.valueOf(divertBlackholeForm.getBlackMask()));
        conditionMap.put("blackholeMode", String.valueOf(divertBlackholeForm.getBlackholeMode()));
        Paging page = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);
        List<DivertBlackholeForm> divertBlackholes = page.getData();
        // The entry for this "ip/mask" is null when no enabled setting exists for it, and it is
        // passed to the alarm handler as is.
        Map<String, ConfigBlackholeNp> divertBlackholeNpMap = blackholeNpDao.blackholeNpByEnableStatus();// 配置的黑洞np阈值，用于告警上报
        ConfigBlackholeNp configBlackholeNp = divertBlackholeNpMap.get(blackholeNpForm.getNpIp());

        logger.info("startDivertBlackholeNp divertBlackholeForm BlackIP=" + divertBlackholeForm.getBlackIP()
                + ", deviceId=" + divertBlackholeForm.getDeviceId()
                + ", blackMask=" + divertBlackholeForm.getBlackMask()
                + ", blackholeMode=" + divertBlackholeForm.getBlackholeMode()
                + ", DeviceIP=" + divertBlackholeForm.getDeviceIP());
        try {
            if (null != divertBlackholes && !divertBlackholes.isEmpty()) {
                // Only the first match is considered, and a restart needs its enable status to be
                // non-null and 0.
                if (null != divertBlackholes.get(0).getEnableStatus()
                        && 0 == divertBlackholes.get(0).getEnableStatus()) {
                    // The alarm below is reported with the newly built form, not with the
                    // restarted record, so it carries this call's device and address.
                    DivertBlackholeForm divertBlackhole = divertBlackholes.get(0);
                    divertBlackhole.setZoneId(blackholeNpForm.getZoneId());
                    divertBlackhole.setFlowTrigger(true);
                    divertBlackhole.setBlackholeTime(blackholeNpForm.getTimeLong());
                    divertBlackholeService.startDivertBlackhole(divertBlackhole);
                    //黑洞np启动时触发告警
                    blackholeAlarmHandler.blackholeNpAlarmBoardReport(divertBlackholeForm, configBlackholeNp);
                }
            } else {
                divertBlackholeForm.setZoneId(blackholeNpForm.getZoneId());
                divertBlackholeForm.setFlowTrigger(true);
                divertBlackholeForm.setBlackholeTime(blackholeNpForm.getTimeLong());
                divertBlackholeService.createAndDeployDivertBlackhole(divertBlackholeForm);
                //黑洞np启动时触发告警
                blackholeAlarmHandler.blackholeNpAlarmBoardReport(divertBlackholeForm, configBlackholeNp);
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (LegoCheckedException e) {
            logger.error("create and start DivertBlackhole NP error, BlackholeMode="
                    + divertBlackholeForm.getBlackholeMode()
                    + ", blackIp=" + divertBlackholeForm.getBlackIP()
                    + ", deviceName=" + divertBlackholeForm.getDeviceName()
                    + ", deviceIP=" + divertBlackholeForm.getDeviceIP());
            throw e;
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        } finally {
            // Runs after success and after any failure. It searches again with blackholeType
            // added, and if the first match is still at enable status 0 the start did not take, so
            // removeBlackholeNpOfDeployFail cleans it up.
            conditionMap.put("blackholeType", String.valueOf(divertBlackholeForm.getBlackholeType()));
            Paging startDivertBlackholeFormPage = divertBlackholeService.queryByPage(conditionMap, 0, Integer.MAX_VALUE);

            List<DivertBlackholeForm> divertBlackholeList = startDivertBlackholeFormPage.getData();
            if (null != divertBlackholeList && !divertBlackholeList.isEmpty() &&
                    0 == divertBlackholeList.get(0).getEnableStatus()) {
                divertBlackholeService.removeBlackholeNpOfDeployFail(divertBlackholeList.get(0));
            }
        }
    }

    /**
     * 部署 NP分流
     * @param zoneIp 分组ip
     * @param device 设备
     * @param userName 用户名
     * @param terminalIp 终端ip
     */
    private boolean deployDivesion(String zoneIp, AticDevice device, String userName, String terminalIp) {
        // 部署NP分组分流策略
        String[] zoneIpDetails = zoneIp.split("/");
        // Builds the diversion tactic for the "ip/mask" zone address. A missing "/" or a
        // non-numeric mask throws before the try below, and the exception reaches
        // startDivertBlackholeNp, which wraps it.
        DivertTacticsForm divertTacticsForm = new DivertTacticsForm();
        divertTacticsForm.setDivertIp(zoneIpDetails[0]);
        divertTacticsForm.setMask(Integer.parseInt(zoneIpDetails[1]));
        divertTacticsForm.setDivertIpAndMask(zoneIp);
        // createTime is stored in seconds, unlike the millisecond enable times on the blackhole
        // forms.
        divertTacticsForm.setCreateTime(System.currentTimeMillis() / 1000l);

        // 设置子网的起止IP
        String[] rangeIps = IPUtil.getSubnetRange(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        // IPUtil gives the first and last address of the subnet; the start address is later the
        // key used to find an existing tactic.
        divertTacticsForm.setStartIp(rangeIps[0]);
        divertTacticsForm.setEndIp(rangeIps[1]);
        divertTacticsForm.setDivertMode(0);
        long zoneId = 0;
        // The zone is the one registered for this exact address and mask, unless its id is 1 or it
        // is not deployed on the device. In those cases the device's default deployed zone is
        // used.
        Long id = zoneService.getZoneIdByIpAndMask(zoneIpDetails[0], Integer.parseInt(zoneIpDetails[1]));
        // When the lookup returns null, zoneId stays 0 and the check below sets the form's zone to
        // 0. The deploy-status lookup for zone 0 then decides whether that zone is replaced.
        if (null != id) {
            zoneId = id.longValue();
        } else {
            divertTacticsForm.setZoneId(null);
            logger.error("getZoneIdByIpAndMask(),zoneId is null!");
        }

        if (1L != zoneId) {
            divertTacticsForm.setZoneId(zoneId);
        }
        divertTacticsForm.setDeviceId(device.getMoId());
        divertTacticsForm.setDeviceName(device.getName());
        if (null != divertTacticsForm.getZoneId()) {
            // No deploy-status row for this zone and device means the zone is not deployed there,
            // so the zone is dropped in favour of the default.
            ZoneDeviceDeployStatusForm zoneDeviceDeployStatusForm = zoneDeviceDeployStatusService.getByZoneIdAndDeviceId(
                    zoneId, device.getMoId());
            if (null == zoneDeviceDeployStatusForm) {
                divertTacticsForm.setZoneId(null);
            }
        }
        // zoneId无值的情况（zoneId=null||!itemListContainZoneId）
        if (null == divertTacticsForm.getZoneId()) {
            zoneId = zoneService.getDeployDefaultZoneByDeviceId(device.getMoId());
            // Without a default deployed zone nothing is deployed, and the caller skips the
            // blackhole for this device.
            if (0 == zoneId) {
                return false;
            }
            divertTacticsForm.setZoneId(zoneId);
        }
        logger.info("deploy divesion divertTacticsForm  startIp:" + divertTacticsForm.getDeviceId()
                + " startIp:" + divertTacticsForm.getStartIp() + " zoneId:" + divertTacticsForm.getZoneId());
        divertTacticsForm.setOperator(userName);
        divertTacticsForm.setClientIp(terminalIp + "(auth)");
        DivertTactics divertTactics2 = divertTacticsDao.getDivertTacticsByZoneIp(
                divertTacticsForm.getDeviceId(), divertTacticsForm.getStartIp());
        // A tactic already present for this device and start address with divertStatus 1 counts as
        // success. Otherwise the tactic is deployed and saved, and any failure there only makes
        // the method return false.
        if (null == divertTactics2 || divertTactics2.getDivertStatus() != 1) {
            try {
                divertTacticsService.deployAndSaveDivertTactics(divertTacticsForm, 1, true);
            } catch (DataAccessException e) {
                logger.error(e.getMessage(), e);
                return false;
            } catch (LegoCheckedException e) {
                logger.error(e.getMessage(), e);
                return false;
            } catch (RuntimeException e) {
                logger.error(e.getMessage(), e);
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * 获取该检测设备所属的防护分组中的清洗设备 <br>
     * <p/>
     * 不在防护分组的内清洗设备统一分发任务
     * @param deviceIp
     * @return
     */
    private List<AticDevice> getCleanDevices(String deviceIp) {
        // The result may list the same device more than once when the detecting device belongs to
        // several defense groups that share a cleaning device.
        List<AticDevice> deviceList = new ArrayList<AticDevice>();
        AticDevice deviceSrc = aticDeviceService.getDeviceByIp(deviceIp);
        if (null == deviceSrc) {
            logger.info("can not find this detect device. deivceIp=" + deviceIp);
            return deviceList;
        }
        boolean isInclude = false;
        List<DefendGroup> defendGroupList = defendGroupDao.getAll();
        for (DefendGroup defendGroup : defendGroupList) {
            // Every member of a group that contains the detecting device is loaded, and it is kept
            // only if its ddosType is 0, the cleaning type that startDivertBlackholeNp acts on
            // directly.
            if (defendGroup.getFirewallIds().contains(deviceSrc.getMoId())) {
                isInclude = true;
                // 将这个检测设备所属的分组内所有清洗设备添加到deviceList中
                for (Long deviceId : defendGroup.getFirewallIds()) {
                    AticDevice deviceTemp = aticDeviceService.getDeviceByMoid(deviceId);
                    if (0 == deviceTemp.getDdosType()) {
                        deviceList.add(deviceTemp);
                    }
                }
            }
        }
        // A detecting device outside every group is served by the cleaning devices that are also
        // outside every group.
        if (!isInclude) {
            logger.info("device " + deviceIp + " belong to default defend group.");
            // 将所有清洗设备添加到deviceList中
            List<AticDevice> cleanDevices = aticDeviceService.getCleanDevice();
            // 清洗设备列表中去除防护分组中已有的清洗设备
            for (int i = cleanDevices.size() - 1; i >= 0; i--) {
                AticDevice cleanDevice = cleanDevices.get(i);
                for (DefendGroup defendGroup : defendGroupList) {
                    if (defendGroup.getFirewallIds().contains(cleanDevice.getMoId())) {
                        cleanDevices.remove(i);
                        break;
                    }
                }
            }
            deviceList = cleanDevices;
        }
        for (AticDevice device : deviceList) {
            logger.info("the last clean firewallList is model=" + device.getDeviceModel()
                    + ",ddosType=" + device.getDdosType()
                    + ",Ip=" + device.getIpAddress()
                    + ",version=" + device.getVersion());
        }
        return deviceList;
    }

    /**
     * Picks one threshold for the address and asks the collectors in turn whether the device's
     * traffic for it goes beyond that value. The first true reply returns true. False comes back
     * when no threshold is configured or when no collector says true.
     */
    @Override
    public boolean isBlackholeThresholdTransfinite(DivertBlackholeForm divertBlackholeForm) {
        logger.info("Restful:blackholeNPDivert delete begin.");
        String zoneIp = divertBlackholeForm.getBlackIP();
        String deviceIp = divertBlackholeForm.getDeviceIP();
        int plugThreshold = 0;
        try {
            // 获取配置黑洞阈值
            String zoneIpAndMask = zoneIp + "/" + divertBlackholeForm.getBlackMask();
            if (blackholeNpDao.isExist(zoneIpAndMask)) {
                ConfigBlackholeNp configBlackholeNp = blackholeNpDao.getBlackholeNpByIp(zoneIpAndMask);
                if (configBlackholeNp.getBlackholeThreshold() > 0) {
                    // The stored threshold is multiplied by 1024 before the comparison; 0 or a
                    // negative value counts as not configured.
                    plugThreshold = configBlackholeNp.getBlackholeThreshold() * 1024;
                }
            }
            // 获取流量阈值
            ZoneListIpInfo zoneIpInfoList = zoneListIpDao.getByIpAndMask(zoneIp, divertBlackholeForm.getBlackMask());
            if (null != zoneIpInfoList && null != zoneIpInfoList.getZoneId()) {
                FaultSeverityRuleForm faultSeverityRuleForm = faultSeverityRuleDao.listRuleByZoneId(zoneIpInfoList.getZoneId(), 1);
                if (null != faultSeverityRuleForm && null != faultSeverityRuleForm.getCriticalRule()) {
                    FaultSeverityRule faultSeverityRule = faultSeverityRuleForm.getCriticalRule();
                    if (null != faultSeverityRule && faultSeverityRule.getInTrafficMbps() > 0) {
                        // The lower positive value wins. A stored 5 becomes 5120, and a critical
                        // rule of 3000 then replaces it. With no stored threshold, the rule's
                        // value is used alone.
                        if (0 == plugThreshold || plugThreshold >= faultSeverityRule.getInTrafficMbps()) {
                            plugThreshold = faultSeverityRule.getInTrafficMbps();
                        }
                    }
                }
            }

            if (plugThreshold == 0) {
                logger.warn("query blackholeThreshold by zoneip is null");
                return false; // 由于没有配置阈值，所以立即通过
            }
            String[] arrIps = collectorDao.getAllCollectorIP();
            NotifyFaultSeverityRuleService client = null;
            // 循环遍历调用 Collector
            for (int i = 0; i < arrIps.length; i++) {
                // 远程调用
                client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
                if (null == client) {
                    logger.warn("Get NotifyFaultSeverityRuleService interface failed, collector ip is " + arrIps[i]);
                } else {
                    try {
                        boolean result = client.isBlackholeThresholdTransfinite(deviceIp, zoneIp, plugThreshold);
                        if (result) {
                            return true;
                        }
                    } catch (RemoteException e) {
                        logger.error(e.getMessage(), e);
                    }
                }
            }
        } catch (DataAccessException e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_DB_EXCEPTION, e);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_BLACKHOLE_ERROR_UNKNOWN_EXCEPTION, e);
        }
        return false;
    }

    /**
     * Sends the whole stored configuration to every reachable collector so that each copy matches
     * the local store. The daily timer calls it, and callers may also call it directly. A
     * RemoteException is printed and the next collector is tried.
     */
    @Override
    public void synchronizationBalckholeNP() {
        List<BlackholeNpForm> blackholeForms = blackholeNpDao.queryAllBlackholeNP();
        String[] arrIps = collectorDao.getAllCollectorIP();
        NotifyFaultSeverityRuleService client = null;
        // 循环遍历调用 Collector
        for (int i = 0; i < arrIps.length; i++) {
            // 远程调用
            client = collectorRMIProxy.getNotifyFaultSeverityRuleService(arrIps[i]);
            if (client != null) {
                try {
                    client.saveAllConfigBlackholeNpData(blackholeForms);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the daily synchronization timer.
     */
    @Override
    public void destroy() {
        // Cancel drops pending runs and lets a run already in progress finish; the timer cannot be
        // scheduled again afterwards.
        timer.cancel();
    }

    public BlackholeNpDao getBlackholeNpDao() {
        return blackholeNpDao;
    }

    public void setBlackholeNpDao(BlackholeNpDao blackholeNpDao) {
        this.blackholeNpDao = blackholeNpDao;
    }

    public IDivertBlackholeService getDivertBlackholeService() {
        return divertBlackholeService;
    }

    public void setDivertBlackholeService(IDivertBlackholeService divertBlackholeService) {
        this.divertBlackholeService = divertBlackholeService;
    }

    public ZoneDeviceDao getZoneDeviceDao() {
        return zoneDeviceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public CollectorDao getCollectorDao() {
        return collectorDao;
    }

    public void setCollectorDao(CollectorDao collectorDao) {
        this.collectorDao = collectorDao;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public DefendGroupDao getDefendGroupDao() {
        return defendGroupDao;
    }

    public void setDefendGroupDao(DefendGroupDao defendGroupDao) {
        this.defendGroupDao = defendGroupDao;
    }

    public IZoneService getZoneService() {
        return zoneService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }

    public IDivertTacticsService getDivertTacticsService() {
        return divertTacticsService;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }

    public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService() {
        return zoneDeviceDeployStatusService;
    }

    public void setZoneDeviceDeployStatusService(IZoneDeviceDeployStatusService zoneDeviceDeployStatusService) {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }

    public DivertTacticsDao getDivertTacticsDao() {
        return divertTacticsDao;
    }

    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
        this.divertTacticsDao = divertTacticsDao;
    }

    public FaultSeverityRuleDao getFaultSeverityRuleDao() {
        return faultSeverityRuleDao;
    }

    public void setFaultSeverityRuleDao(FaultSeverityRuleDao faultSeverityRuleDao) {
        this.faultSeverityRuleDao = faultSeverityRuleDao;
    }

    public ZoneListIpDao getZoneListIpDao() {
        return zoneListIpDao;
    }

    public void setZoneListIpDao(ZoneListIpDao zoneListIpDao) {
        this.zoneListIpDao = zoneListIpDao;
    }

    public BlackholeNpFailDao getBlackholeNpFailDao() {
        return blackholeNpFailDao;
    }

    public void setBlackholeNpFailDao(BlackholeNpFailDao blackholeNpFailDao) {
        this.blackholeNpFailDao = blackholeNpFailDao;
    }

    public Set<ConfigBlackholeNPFail> getConfigBlackholeNpFails() {
        return configBlackholeNpFails;
    }

    public void setConfigBlackholeNpFails(Set<ConfigBlackholeNPFail> configBlackholeNpFails) {
        this.configBlackholeNpFails = configBlackholeNpFails;
    }

    public ZoneCollectorRMIProxy getCollectorRMIProxy() {
        return collectorRMIProxy;
    }

    /**
     * Together with the collector and blackhole DAOs, this proxy must be set before the daily
     * timer task does any work.
     */
    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    public BlackholeAlarmHandler getBlackholeAlarmHandler() {
        return blackholeAlarmHandler;
    }

    /**
     * Needed by startBlackholeNp for every alarm report it raises.
     */
    public void setBlackholeAlarmHandler(BlackholeAlarmHandler blackholeAlarmHandler) {
        this.blackholeAlarmHandler = blackholeAlarmHandler;
    }
}
