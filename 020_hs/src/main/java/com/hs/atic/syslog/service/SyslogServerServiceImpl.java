/*
 * Keeps syslog server settings in step across the database, every collector and the local send
 * service. Modify and delete first fetch an RMI stub from each collector named by the collector
 * service, and give up with false if any is missing. They then push the change to each collector
 * in turn, and only after that touch the database. The send service holds one entry per server,
 * keyed by the string "ip,port". Modify replaces the old key with the new one, delete removes the
 * key and stops that key's client thread, and init registers every stored server on a background
 * thread.
 */
package com.hs.atic.syslog.service;

import com.hs.atic.cbb.collector.parent.service.ICollectorParentService;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.ServerCollectorRMIProxy;
import com.hs.atic.sdk.syslog.service.ISyslogServerServiceInterface;
import com.hs.atic.syslog.dao.SyslogServerDao;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.ServerAticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.send.SyslogSendThread;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.ISyslogSendService;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.vsm.secservice.sdk.common.util.ServerVsmUtil;
import com.huawei.atic.schedule.AticBackendThreadUtil;
import com.huawei.atic.util.AticInstallUtil;
import com.huawei.secsyslog.SysLogClient;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * SYSLOG服务器管理服务
 */
public class SyslogServerServiceImpl implements ISyslogServerServiceInterface {

    /**
     * Per-instance logger; results of modify and delete are written at error level too, so they
     * appear whatever the log level.
     */
    protected final transient Log logger = LogFactory.getInstance(Module.ATIC_CBB_SERVER);

    /**
     * Injected through its setter; every stored-record read and write in this class goes through
     * it.
     */
    private SyslogServerDao syslogServerDaoServer;

    /**
     * Holds the server map keyed "ip,port"; setSendSyslogDate adds entries and modify and delete
     * remove them by a key built the same way.
     */
    private ISyslogSendService syslogSendService;

    /**
     * Hands out per-collector RMI stubs looked up by the collector names from the collector
     * service.
     */
    private ServerCollectorRMIProxy serverCollectorRMIProxy;

    public ISyslogSendService getSyslogSendService() {
        return syslogSendService;
    }

    public void setSyslogSendService(ISyslogSendService syslogSendService) {
        this.syslogSendService = syslogSendService;
    }

    public ServerCollectorRMIProxy getServerCollectorRMIProxy() {
        return serverCollectorRMIProxy;
    }

    public void setServerCollectorRMIProxy(ServerCollectorRMIProxy serverCollectorRMIProxy) {
        this.serverCollectorRMIProxy = serverCollectorRMIProxy;
    }

    /**
     * 修改SYSLOG服务器，并同步配置和第三方信任证书到所有采集器
     *
     * {@inheritDoc}
     */
    @Override
    public boolean modifySyslogServer(SyslogServerEntity syslogServer) {
        // Shared by both collector loops and holds only the result of the latest remote call.
        boolean collectorResult = false;
        ICollectorParentService collectorService =
                ServiceContext.getInstance().getService("collectorService",
                        ICollectorParentService.class);
        // With no collectors, both loops below do nothing and only the database and password steps
        // run.
        List<String> collectors = collectorService.listCollector();
        List<CollectorSendSyslogService> collectorSendSyslogServices =
                new ArrayList<CollectorSendSyslogService>();
        List<FileTransService> fileTransServices = new ArrayList<FileTransService>();
        // All stubs are gathered before any remote call, so a collector without a config or file
        // stub makes the method return false before any collector has been changed.
        for (String collector : collectors) {
            CollectorSendSyslogService collectorSendSyslogService =
                    serverCollectorRMIProxy.getCollectorSendSyslogService(collector);
            FileTransService fileTransService = serverCollectorRMIProxy
                    .getFileTransService(collector);
            if (null == collectorSendSyslogService) {
                return false;
            } else {
                collectorSendSyslogServices.add(collectorSendSyslogService);
            }
            if (null == fileTransService) {
                return false;
            } else {
                fileTransServices.add(fileTransService);
            }
        }
        // Collectors are updated one at a time; a failure returns false at once, leaving earlier
        // collectors updated and the database and send service untouched.
        for (CollectorSendSyslogService collectorSendSyslogService : collectorSendSyslogServices) {
            try {
                collectorResult = collectorSendSyslogService.modifySyslogConfigs(syslogServer);
            } catch (Exception e) {
                logger.error("Collector synchronize syslog information error ", e);
                return false;
            }
            if (collectorResult == false) {
                logger.error("Collector synchronize syslog information error ");
                return false;
            }
        }
        // The trust store bytes are read again from ServerVsmUtil for each collector and sent
        // whole.
        for (FileTransService fileTransService : fileTransServices) {
            try {
                collectorResult =
                        fileTransService.saveFile(ServerVsmUtil.getInstance()
                                .getFileBytes("third_truststore"));
            } catch (Exception e) {
                logger.error("Collector save  third_truststore error ", e);
                return false;
            }
            if (collectorResult == false) {
                logger.error("Collector save  third_truststore error ");
                return false;
            }
        }
        // The stored record is copied into a separate object before the DAO update, so its ip and
        // port are still the old ones when the old map key is removed below.
        SyslogServerEntity oldSyslogServer = new SyslogServerEntity();
        SyslogServerEntity oldSyslogServerDb = syslogServerDaoServer.getSyslogServerById(syslogServer
                .getId());
        AticUtil.copyProperties(oldSyslogServerDb, oldSyslogServer);
        // Runs only after every collector accepted both the config and the trust store.
        boolean modifyResult = syslogServerDaoServer.modifySyslogServer(syslogServer);
        boolean modifyPwdResult = true;
        // The password is written only when one is given; a null leaves the properties file alone
        // and modifyPwdResult stays true.
        if (null != syslogServer.getCerStorePwd()) {
            String legoRuntimePath =
                    AticInstallUtil.getInstance().getAticInstallPath() + File.separator
                            + "LegoRuntime" + File.separator + "cert" + File.separator;
            modifyPwdResult =
                    ServerAticUtil.modifyPropertyValue(legoRuntimePath
                            + "legoCertInfo.properties", "truststore.third.password",
                            syslogServer.getCerStorePwd());
        }
        // The send service changes only after a successful database update. The old key is removed
        // first, so a changed ip or port leaves no stale entry; a copied id of 0 skips that
        // removal.
        if (modifyResult) {
            if (0 != oldSyslogServer.getId()) {
                String ipPort = oldSyslogServer.getServerIp() + "," + oldSyslogServer.getServerPort();
                syslogSendService.removeSyslogServerMap(ipPort);
            }
            setSendSyslogDate(syslogServer);
        }
        logger.error("collectorSendSyslogService modifyResult=" + modifyResult
                + "; modifyPwdResult=" + modifyPwdResult);
        // True only if both the database update and the password write succeeded; the password is
        // written even when the database update failed.
        return (modifyResult && modifyPwdResult);
    }

    public SyslogServerDao getSyslogServerDaoServer() {
        return syslogServerDaoServer;
    }

    public void setSyslogServerDaoServer(SyslogServerDao syslogServerDaoServer) {
        this.syslogServerDaoServer = syslogServerDaoServer;
    }

    /**
     * 将SYSLOG服务器登记到发送服务中
     *
     * @param syslogServer
     */
    private void setSendSyslogDate(SyslogServerEntity syslogServer) {
        // A server with no ip is not registered. The port is appended as is, so a port of 514
        // gives the key "<ip>,514". setSyslogServer is called after each single put.
        if (null != syslogServer.getServerIp()) {
            String ipPort = syslogServer.getServerIp() + "," + syslogServer.getServerPort();
            syslogSendService.setSyslogServerMap(ipPort, syslogServer);
            syslogSendService.setSyslogServer();
        }
    }

    /**
     * Spring's init-method: once the platform has started, the stored servers are registered with the
     * send service, as a save registers its server.
     */
    public void init() {
        // The loop is handed to AticBackendThreadUtil rather than started here, so when it runs
        // depends on that utility.
        AticBackendThreadUtil.getInstance().addAticBackendThread(new Thread(() -> {
            for (SyslogServerEntity server : getSyslogServer()) {
                setSendSyslogDate(server);
            }
        }, "syslogServersStart"));
    }

    /**
     * 获取SYSLOG服务器信息
     * {@inheritDoc}
     */
    @Override
    public List<SyslogServerEntity> getSyslogServer() {
        return syslogServerDaoServer.getSyslogServer();
    }

    /**
     * 获取SYSLOG服务器根据ID
     * {@inheritDoc}
     */
    @Override
    public SyslogServerEntity getSyslogServerById(int id) {
        return syslogServerDaoServer.getSyslogServerById(id);
    }

    /**
     * 分页查询SYSLOG服务器
     * {@inheritDoc}
     */
    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        return syslogServerDaoServer.queryByPage(conditionMap, start, pageSize);
    }

    /**
     * 获取SYSLOG服务器
     * {@inheritDoc}
     */
    @Override
    public SyslogServerEntity getSyslogServer(Map<String, String> conditionMap) {
        return syslogServerDaoServer.getSyslogServer(conditionMap);
    }

    /**
     * 删除SYSLOG服务器
     * {@inheritDoc}
     */
    @Override
    public boolean deleteSyslogServer(Map<String, String> conditionMap) {
        boolean deleteFlag = false;
        // The key must be present. Its value is a comma-separated id list, and the same string is
        // later sent to each collector.
        String idInCondition = conditionMap.get("idInCondition"); // 勾选中的id
        String[] ids = idInCondition.split(",");
        // String.split drops trailing empty parts, so "," gives a zero-length array; that case
        // skips everything and returns false. "3,5" gives two ids.
        if (0 < ids.length) {
            boolean collectorResult = false;
            ICollectorParentService collectorService =
                    ServiceContext.getInstance().getService("collectorService",
                            ICollectorParentService.class);
            List<String> collectors = collectorService.listCollector();
            List<CollectorSendSyslogService> collectorSendSyslogServices =
                    new ArrayList<CollectorSendSyslogService>();
            // Same all-or-nothing stub gathering as in modify: a missing stub returns false before
            // anything is deleted.
            for (String collector : collectors) {
                CollectorSendSyslogService collectorSendSyslogService =
                        serverCollectorRMIProxy.getCollectorSendSyslogService(collector);
                if (null == collectorSendSyslogService) {
                    return false;
                } else {
                    collectorSendSyslogServices.add(collectorSendSyslogService);
                }
            }
            List<SyslogServerEntity> serverList = new ArrayList<SyslogServerEntity>();
            // Records are loaded before the delete so their ip and port can still be read
            // afterwards; a non-numeric id throws NumberFormatException.
            for (int i = 0; i < ids.length; i++) {
                SyslogServerEntity server = syslogServerDaoServer.getSyslogServerById(Integer.parseInt(
                        ids[i]));
                serverList.add(server);
            }
            for (CollectorSendSyslogService collectorSendSyslogService : collectorSendSyslogServices) {
                try {
                    // Collectors are told first; one failure returns false, leaving earlier
                    // collectors changed and the database untouched.
                    collectorResult = collectorSendSyslogService.deleteSyslogConfigs(idInCondition);
                } catch (Exception e) {
                    logger.error("Collector synchronize syslog information error ", e);
                    return false;
                }
                if (collectorResult == false) {
                    logger.error("Collector synchronize syslog information error ");
                    return false;
                }
            }
            // 添加日志
            SysOptLog oOptLog = new SysOptLog();
            // One log object is reused; date and detail are reset per server so each deleted
            // server gets its own entry, written with result 1 only when the database delete succeeds.
            oOptLog.setLevel(3);
            oOptLog.setTarget("lego.lab.com.syslogserver");
            oOptLog.setTargetLocal(true);
            oOptLog.setModule("lego.dic.module.system");
            oOptLog.setOperation("lego.lab.com.syslog.server.delete.title");
            String usrName = conditionMap.get("userName");
            String userIp = conditionMap.get("userIp");
            oOptLog.setOperator(usrName);
            oOptLog.setTerminalIp(userIp);
            oOptLog.setResult(1);
            ISysOptLog sysOpLog =
                    ServiceContext.getInstance().getService(
                            "sysLogService", ISysOptLog.class);
            // The DAO gets the whole condition map. If it returns false, the loop below does not
            // run, so no map entry is removed and no log entry is written.
            deleteFlag = syslogServerDaoServer.deleteSyslogServer(conditionMap);
            // Each deleted server loses its "ip,port" map entry and any running client thread
            // under that key, so nothing more is sent to it.
            for (int i = 0; deleteFlag && i < serverList.size(); i++) {
                SyslogServerEntity server = serverList.get(i);
                String ipPort = server.getServerIp() + "," + server.getServerPort();
                syslogSendService.removeSyslogServerMap(ipPort);
                // The client may be null, for example when no sender has been created yet; then
                // there is no thread to stop.
                SysLogClient client = SyslogSendThread.getInstance().getSysLogClient();
                if (null != client) {
                    SyslogClientAbstrat serverThread =
                            client.getThreadList().get(ipPort);
                    if (null != serverThread) {
                        serverThread.stopClient();
                    }
                }
                Date date = new Date();
                oOptLog.setDate(date);
                oOptLog.setDetail(server.getServerIp() + "," + server.getServerPort());
                sysOpLog.writeOptLog(oOptLog);
            }
        }
        // Always logged at error level, whether the delete succeeded or not.
        logger.error("InterruptedException deleteFlag=" + deleteFlag);
        return deleteFlag;
    }
}
