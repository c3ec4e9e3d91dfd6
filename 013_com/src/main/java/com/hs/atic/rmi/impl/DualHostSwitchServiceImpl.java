/*
 * Moves the collector role from the previously active host IP to the current one after a dual-host
 * switch, on the host that receives the remote call. modifyOnPassive drives the flow:
 * modifyCollectorInfo rewrites the stored collector records, dealCollector pushes the new
 * server_ip to each stored collector and picks the devices to redeploy, and getCommands builds the
 * undo/deploy command list. Each device is then reconfigured, and the switch and deploy alarms are
 * sent. A static status reads "danger" while a switch runs and is reset to "normal" in a finally
 * block, and failed devices are queued on the shared CollectorIpThread singleton.
 */
package com.hs.atic.rmi.impl;

import com.ha.atic.alarm.service.HaAlarmHandler;
import com.ha.atic.ha.util.CollectorIpThread;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.atic.rmi.SecneCollectorRMIProxy;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.dao.CollectorDao;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.Collector;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remote object exported through UnicastRemoteObject; its collaborators are looked up by bean name
 * from ServiceContext at construction.
 */
public class DualHostSwitchServiceImpl extends UnicastRemoteObject implements
        DualHostSwitchService {
    /**
     * Shared by all instances because it is static; modifyOnPassive sets it to "danger" on entry,
     * and its finally block restores "normal" on every exit path, including early returns and
     * exceptions.
     */
    private static String status = "normal";

    private static final long serialVersionUID = 5427310856723391728L;

    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private CollectorDao collectorDao;

    private ICollectorDeviceService cdService;
    private HaAlarmHandler alarmHandler;

    private IAticDeviceService aticDeviceService;

    private SecneCollectorRMIProxy collectorRMIProxy;

    /**
     * Exports the object on an anonymous port but looks up no services, so every service field
     * stays null; only the three-argument constructor prepares an instance that modifyOnPassive
     * can use.
     */
    public DualHostSwitchServiceImpl() throws RemoteException {

    }

    /**
     * Exports on the given port with the supplied socket factories; super must come first, and
     * only then are the five services fetched by their registered names.
     */
    public DualHostSwitchServiceImpl(int port, ClientSocketFactory csf,
            ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
        collectorDao = ServiceContext.getInstance().getService(
                "collectorDao", CollectorDao.class);

        cdService = ServiceContext.getInstance()
                .getService("collectorDeviceService",
                        ICollectorDeviceService.class);

        alarmHandler = ServiceContext.getInstance()
                .getService("haAlarmHandler", HaAlarmHandler.class);
        aticDeviceService = ServiceContext.getInstance()
                .getService("aticDeviceService", IAticDeviceService.class);
        collectorRMIProxy = ServiceContext
                .getInstance().getService("secneCollectorRMIProxy",
                        SecneCollectorRMIProxy.class);

    }

    public static String getStatus() {
        return status;
    }

    public static void setStatus(String status) {
        DualHostSwitchServiceImpl.status = status;
    }

    /**
     * Returns "" for null and otherwise swaps each line feed and carriage return for an
     * underscore, so a logged value cannot start a new log line; for example "a\r\nb" becomes
     * "a__b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');// 过滤换行符

        return message;
    }

    /**
     * Order matters here: collector records are rewritten first, so the later lookups by
     * currentActiveIp find the renamed record and its devices.
     */
    @Override
    public void modifyOnPassive(String preActiveIp, String currentActiveIp)
            throws RemoteException {

        setStatus("danger");
        try {
        logger.info("enter modifyOnPassive().the input param is preActiveIp:"
                + preActiveIp + " currentActiveIp:" + currentActiveIp);
        // This calls equals on currentActiveIp, so a null preActiveIp passes this check and is
        // rejected in modifyCollectorInfo instead.
        if (currentActiveIp.equals(preActiveIp)) {
            logger.info("preActiveIp is same with currentActiveIp,return success");
            return;
        }

        // Looked up again under the same name as cdService; a null result is tolerated and only
        // affects devices whose type is not 1 in the loop below.
        ICollectorDeviceService collectorDevServer = ServiceContext
                .getInstance().getService("collectorDeviceService",
                        ICollectorDeviceService.class);

        List<Collector> listCollector = collectorDao.getAll();
        CollectorIpThread thread = CollectorIpThread
                .getInstance(aticDeviceService);
        // Null comes back when preActiveIp is null, no collectors exist, or no record matches
        // either IP; in those cases no alarm is sent.
        Collector preActive = modifyCollectorInfo(preActiveIp, currentActiveIp,
                listCollector, thread);
        if (null == preActive) {
            logger.error("modifyCollectorInfo return null and execute modifyOnPassive break");
            return;
        }
        Map<AticDevice, String> faultParam = new HashMap<AticDevice, String>();
        // A null list means either no collector is stored or the current collector has no devices;
        // the switch alarm is still sent, but no commands run and no deploy alarm is raised.
        List<Long> listDevId = dealCollector(currentActiveIp, preActive);
        if (null == listDevId) {
            waitingForAlarmFinish(preActiveIp, currentActiveIp);
            return;
        }
        // Cleared by each failure that is queued on the thread; only when it stays true is the
        // thread's active flag turned off at the end.
        boolean success = true;// 记录部署结果
        // Built once, with the previous IP to undo and the current IP to deploy, and also handed
        // to the thread together with the failing devices queued below.
        List<String> cmds = getCommands(preActiveIp, currentActiveIp);
        thread.setCmds(cmds);
        logger.info("after getCommands the collector ipaddress is "
                + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
        for (Long devId : listDevId) {
            AticDevice device = aticDeviceService.getDeviceByMoid(devId);

            // Device type 1 is configured by running the command list on the device; every other
            // type is registered through addNfaAndNfaCluster for the new active IP.
            if (device.getDeviceType() == 1) {
                List<String> results = null;
                try {
                    results = aticDeviceService.execCmd(cmds, devId);
                } catch (Exception e) {
                    logger.error("execCmd failed! cmds :"
                            + (cmds == null ? "" : getcleanedMessage(cmds
                                    .toString())) + " Exception:" + e);
                    // A thrown exception and an unsuccessful result are handled the same way: the
                    // device is recorded for the deploy alarm and queued on the thread, the thread
                    // is kept active, and success is cleared.
                    faultParam.put(device, currentActiveIp);
                    thread.addNeedDeployDev(devId);
                    thread.setIsActive(true);
                    success = false;
                    continue;
                }
                // AticUtil.isCmdSucess judges the returned output; a passing device is skipped
                // with no fault entry.
                if (AticUtil.isCmdSucess(results)) {
                    logger.info("after execCmd the collector ipaddress is "
                            + getcleanedMessage(collectorDao.getAll().get(0)
                                    .getIpAddress()));
                    continue;
                }
                logger.error("execCmd failed! cmds :"
                        + (cmds == null ? "" : getcleanedMessage(cmds
                                .toString()))
                        + " results:"
                        + (results == null ? "" : getcleanedMessage(results
                                .toString())));
                faultParam.put(device, currentActiveIp);
                thread.addNeedDeployDev(devId);
                thread.setIsActive(true);
                success = false;
                continue;
            } else {
                if (null != collectorDevServer) {
                    try {
                        collectorDevServer.addNfaAndNfaCluster(currentActiveIp,
                                device);
                    } catch (LegoCheckedException e) {
                        // Only this error code records a fault for the alarm; other error codes
                        // are dropped, and in this branch the device is neither queued on the
                        // thread nor counted against success.
                        if (e.getErrorCode() == AticErrorCodeDef.VSM_NFA_PCAP_DEPLOY_FAILED) {
                            faultParam.put(device, currentActiveIp);
                        }
                    }
                } else {
                    // Without the service no device of another type can be registered, so each one
                    // is treated like a failed command run.
                    logger.error("add nfa or nfa cluster failed! collectorDevServer is null!");
                    faultParam.put(device, currentActiveIp);
                    thread.addNeedDeployDev(devId);
                    thread.setIsActive(true);
                    success = false;
                }
            }

        }
        logger.info("after all execCmds the collector ipaddress is "
                + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
        // The switch alarm goes out before the deploy alarm; faultParam maps each failed device to
        // the IP it should have been pointed at, and may be empty.
        waitingForAlarmFinish(preActiveIp, currentActiveIp);
        // 等待告警完成之后,产生部署告警
        deployAlarm(faultParam);
        // When any failure occurred, the thread keeps the active flag that modifyCollectorInfo or
        // the failure branches set.
        if (success) {
            thread.setIsActive(false);
        }
        setStatus("normal");
        logger.info("leave modifyOnPassive()");
        logger.info("the last collector ipaddress is "
                + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
        } finally {
            setStatus("normal");
        }
    }

    /**
     * Tells each stored collector, through its SysManagerService, that server_ip is now
     * currentActiveIp. It returns the device IDs bound to the collector whose IP equals
     * currentActiveIp, or null when there are no collectors or when that list is missing or empty.
     * preActive is used only for logging.
     */
    private List<Long> dealCollector(String currentActiveIp, Collector preActive)
            throws RemoteException {
        List<Collector> listCollector = collectorDao.getAll();
        if (listCollector.isEmpty()) {
            logger.error("after the modify the listCollector is null or empty.");
            setStatus("normal");
            return null;
        }
        List<Long> listDevId = null;

        boolean needDeployCmd = false;

        // Every collector gets the update, not only the two involved in the switch; a collector
        // whose service comes back null is logged and skipped without stopping the switch.
        for (Collector collector : listCollector) {
            // 获取到主节点上要部署的设备列表
            if (currentActiveIp.equals(collector.getIpAddress())) {
                // If several records carry currentActiveIp, the last one wins for listDevId, while
                // needDeployCmd stays true once any of them had devices.
                listDevId = cdService.getDeviceAccess(collector.getMoId());
                if (listDevId != null && !listDevId.isEmpty()) {
                    needDeployCmd = true;
                }
            }
            SysManagerService sysManagerService = collectorRMIProxy
                    .getSysManagerService(collector.getIpAddress());
            if (sysManagerService != null) {
                sysManagerService.updateSysVal("server_ip", currentActiveIp);
            } else {
                logger.error("modify collector's server_ip failed! collector ip is :"
                        + (getcleanedMessage(collector.getIpAddress())));
            }
        }

        logger.info("preActive.getMoId():" + preActive.getMoId());
        logger.info("after updateSysVal the collector ipaddress is "
                + getcleanedMessage(collectorDao.getAll().get(0).getIpAddress()));
        // Null tells the caller to send only the switch alarm and to skip command deployment.
        if (!needDeployCmd) {
            setStatus("normal");
            logger.error("needDeployCmd is false. Don't need to deploy the cmd to device");
            return null;
        }
        return listDevId;
    }

    /**
     * Sends the HA switch alarm for the move from preActiveIp to currentActiveIp; modifyOnPassive
     * calls deployAlarm only after this.
     */
    private void waitingForAlarmFinish(String preActiveIp,
            String currentActiveIp) {
        alarmHandler.haSwitchAlarm(preActiveIp, currentActiveIp);
        logger.info("send switch alarm success.");
    }

    /**
     * Reduces the collector records so that one record carries currentActiveIp, then saves and
     * returns it; null means no rename happened. It also activates the shared thread, and starts
     * it when needed, before touching any record.
     */
    private Collector modifyCollectorInfo(String preActiveIp,
            String currentActiveIp, List<Collector> listCollector,
            CollectorIpThread thread) {
        logger.info("enter modifyCollectorInfo().preActiveIp is "
                + preActiveIp + " and currentActiveIp is " + currentActiveIp);
        // Both guards come before the thread is touched, so a rejected call leaves the thread as
        // it was.
        if (null == preActiveIp) {
            logger.error("preActiveIp is null!");
            return null;
        }
        if (preActiveIp.equals(currentActiveIp)) {
            logger.error("preActiveIp equals currentActiveIp!");
            return null;
        }

        thread.setIsActive(true);
        thread.setName("dualhostswitch");
        // The singleton may still be running from an earlier switch; its active flag and name are
        // set on every call either way.
        if (!thread.isAlive()) {
            thread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            thread.start();
        }
        logger.info("The thread has already started.");
        if (null != listCollector && !listCollector.isEmpty()) {

            Collector preCollector = null;
            Collector curCollector = null;
            int curDeviceNumber = 0;
            int preDeviceNumber = 0;

            // Counts the devices bound to the record at each IP; a null device list counts as
            // zero.
            for (Collector collector : listCollector) {
                if (currentActiveIp.equals(collector.getIpAddress())) {
                    curCollector = collector;
                    List<Long> curDevices = cdService.getDeviceAccess(collector
                            .getMoId());

                    if (curDevices != null) {
                        curDeviceNumber = curDevices.size();
                    }
                } else if (preActiveIp.equals(collector.getIpAddress())) {
                    preCollector = collector;
                    List<Long> preDevices = cdService.getDeviceAccess(collector
                            .getMoId());

                    if (preDevices != null) {
                        preDeviceNumber = preDevices.size();
                    }

                }
            }
            // Deletion runs only when records for both IPs exist. For example, previous 3 devices
            // and current 0 deletes the current record, and the previous one is renamed later;
            // previous 0 and current 5 deletes the previous record; both 0 deletes only the
            // previous record; both non-zero deletes nothing.
            if (preCollector != null && curCollector != null) {
                if (preDeviceNumber == 0) { // 前主机部署的设备为0，直接删除.
                    collectorDao.delById(preCollector.getMoId());

                    logger.info("delete collector id: " + preCollector.getMoId()
                            + " and name :" + preCollector.getCollectorName()
                            + " and ip:"
                            + getcleanedMessage(preCollector.getIpAddress()));
                }

                if (curDeviceNumber == 0 && preDeviceNumber > 0) {
                    collectorDao.delById(curCollector.getMoId());
                    logger.info("delete collector id: " + curCollector.getMoId()
                            + " and name :" + curCollector.getCollectorName()
                            + " and ip:"
                            + getcleanedMessage(curCollector.getIpAddress()));
                }

                // Reloaded so that the next loop cannot pick a record that was just deleted.
                listCollector = collectorDao.getAll();
            }

            Collector modifyCollector = null;

            // Takes the first record in list order whose IP matches either address; if that record
            // already has currentActiveIp, the rename below leaves the value unchanged.
            for (Collector collector : listCollector) {
                if (preActiveIp.equals(collector.getIpAddress())) {
                    logger.error("find preActiveIp:" + preActiveIp + ":"
                            + currentActiveIp + ":" + collector.getIpAddress());
                    modifyCollector = collector;
                    break;
                }
                if (currentActiveIp.equals(collector.getIpAddress())) {
                    logger.error("find currentActiveIp:" + preActiveIp + ":"
                            + currentActiveIp + ":" + collector.getIpAddress());
                    modifyCollector = collector;
                    break;
                }
            }
            if (null == modifyCollector) {
                logger.info("modifyCollector is null.");
                return null;
            }
            logger.info("before set the ip is :"
                    + getcleanedMessage(modifyCollector.getIpAddress()));
            // This rename is what lets dealCollector and the log lines in modifyOnPassive find the
            // collector under the new IP.
            modifyCollector.setIpAddress(currentActiveIp);
            logger.info("after set the ip is :"
                    + getcleanedMessage(modifyCollector.getIpAddress()));
            collectorDao.saveOrUpdate(modifyCollector);
            return modifyCollector;
        }
        logger.error("listCollector is null or empty");
        return null;
    }

    /**
     * Builds three parameter entries in fixed order: SYS, then UNDO_SERVER_IP with
     * serverIp=undoIp, then DEPLOY_SERVER_IP with serverIp=deployIp. For example, undoIp "A" and
     * deployIp "B" give [SYS, UNDO(serverIp=A), DEPLOY(serverIp=B)] before translation.
     */
    private List<String> getCommands(String undoIp, String deployIp) {
        List<CmdParam> paramList = new ArrayList<CmdParam>();
        // 添加SYS命令
        CmdParam tmpCmdParam = new CmdParam();
        tmpCmdParam.setCmdID("SYS");
        paramList.add(tmpCmdParam);

        // 添加卸载命令
        CmdParam cmdParam1 = new CmdParam();
        cmdParam1.setCmdID("UNDO_SERVER_IP");
        Map<String, String> params1 = new HashMap<String, String>();
        params1.put("serverIp", undoIp);
        cmdParam1.setParams(params1);
        paramList.add(cmdParam1);

        // 添加部署命令
        CmdParam cmdParam2 = new CmdParam();
        cmdParam2.setCmdID("DEPLOY_SERVER_IP");
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("serverIp", deployIp);
        cmdParam2.setParams(params2);
        paramList.add(cmdParam2);

        String xmlPath = "conf/aticCommands.xml";
        CommandAPI cAPI = new CommandAPI();
        // The templates are taken from the "collector" section of conf/aticCommands.xml; the
        // returned strings are passed unchanged to execCmd and to the thread.
        List<String> list = cAPI.doTranslate(xmlPath, "collector", paramList);
        logger.info("list:" + list);
        return list;

    }

    /**
     * The map may be empty when every device succeeded; it is passed on in that case too.
     */
    private void deployAlarm(Map<AticDevice, String> alarmParam) {

        alarmHandler.haDeployAlarm(alarmParam);
        logger.info("send ha deploy alarm success");

    }
}
