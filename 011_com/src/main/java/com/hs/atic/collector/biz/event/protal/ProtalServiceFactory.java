/*
 * Holds process-wide settings for the portal SFTP upload and starts its import thread. The single
 * instance is created on the first getInstance call and loads the SFTP settings from the
 * database's system configuration. When no server is set there, it takes them from ProtalUtil's
 * management configuration. It turns the portal process on only if the resulting server address is
 * set and not "0". Turning the process on creates the event file directory once and starts a
 * thread running SftpImportTool if none is alive. All of this state is static, so every caller
 * shares it.
 */
package com.hs.atic.collector.biz.event.protal;

import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.db.protal.SftpImportTool;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.protal.ProtalConstants;
import com.hs.atic.collector.util.protal.ProtalUtil;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.File;

import org.apache.log4j.Logger;

public final class ProtalServiceFactory {
    
    /** 
     * 单例对象 
     */
    private static ProtalServiceFactory instance = null;
    
    /**
     * 门户进程启动标志 
     */
    private static boolean startProtalProcess = false;
    
    /** 
     * MSS门户服务配置信息 
     */
    private static ProtalServiceConfInfo serviceInfo = 
        new ProtalServiceConfInfo();
    
    /** 
     * 上送mss文件后置处理线程 
     */
    private static Thread sftpImprotThread = null;
    
    /** 
     * 是否已创建门户文件路径
     */
    private static boolean hasProalFilePath = false;
    
    private Logger logger = LogManager.getInstance().getMssLogger();
    
    /**
     * mss流程控制管理
     */
    private ProtalServiceFactory() {
        // If loading fails, for example on an unparsable port, the settings are replaced by an
        // empty object before the process flag can be set.
        try {
            queryServiceConfInfo();
            
            if (!CommonUtil.isNull(serviceInfo.getSftpServerIp())
                && !"0".equals(serviceInfo.getSftpServerIp())) {
                setStartProtalProcess(true);
            }
        } catch (Exception e) {
            setServiceInfo(new ProtalServiceConfInfo());
            logger.error("init ProtalServiceFactory error:", e);
        }
    }
    
    public static ProtalServiceFactory getInstance() {
        // The first call runs the constructor, and with it the database reads and the possible
        // thread start.
        if (null == instance) {
            setInstance(new ProtalServiceFactory());
        }

        return instance;
    }
    
    private void queryServiceConfInfo() {
        DBSysConf conf = new DBSysConf();

        String protalSftpServer = conf.querySysValue("protal_sftp_server");
        // A database server value that is non-empty and not "0" wins. Otherwise the management
        // configuration is used and written back through updateSftpConf.
        if (!CommonUtil.isNull(protalSftpServer) && !"0".equals(protalSftpServer)) {
            serviceInfo.setSftpServerIp(protalSftpServer);
            
            quereyServiceConfFromDB(conf);
        } else {
            setServiceInfo(ProtalUtil.getInstance().getMssConfFromManger());

            ProtalUtil.getInstance().updateSftpConf(serviceInfo);
        }
    }
    
    private void quereyServiceConfFromDB(DBSysConf conf) {
        String protalSftpPort = conf.querySysValue("protal_sftp_port");
        // Integer.parseInt throws on a missing or non-numeric port, and the constructor catches
        // that.
        serviceInfo.setSftpPort(Integer.parseInt(protalSftpPort));
        
        String protalSftpUser = conf.querySysValue("protal_sftp_username");
        serviceInfo.setSftpUser(protalSftpUser);
        
        String protalSftpPwd = conf.querySysValue("protal_sftp_pwd");
        // A null or empty stored password leaves the password unset; any other value is decrypted
        // before it is stored.
        if (protalSftpPwd != null && !protalSftpPwd.isEmpty()) {
            protalSftpPwd = AticDataProtector.sdpDecrypt(0L, protalSftpPwd).toString();
            serviceInfo.setSftpPwd(protalSftpPwd);
        }
        
        logger.info("the proatl sftp server is: " + serviceInfo.toString());
    }
    
    public boolean isStartProtalProcess() {
        return startProtalProcess;
    }
    
    /**
     * Only a change from false to true has side effects: the directory is made once per process,
     * and a new import thread starts when none exists or the last one has ended. Setting false
     * only clears the flag and leaves a running thread alone.
     */
    public void setStartProtalProcess(boolean newProcess) {
        if (!startProtalProcess && newProcess) {
            if (!hasProalFilePath) {
                File file = new File(ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY);
                // A mkdirs failure is only logged; the path is still marked as created, so it is
                // not attempted again.
                if (!file.exists() && !file.mkdirs()) {
                    logger.error("mkdirs in error");
                }
                
                setHasProalFilePath(true);
            }           
            
            if (null == sftpImprotThread || !sftpImprotThread.isAlive()) {
                setSftpImprotThread(new Thread(SftpImportTool.getInstance()));
                // The start time in the name keeps names distinct when the thread is restarted.
                sftpImprotThread.setName("Protal SFTP Thread" + System.currentTimeMillis());
                sftpImprotThread.setUncaughtExceptionHandler(CrashThreadHandler
                        .getInstance());
                sftpImprotThread.start();
                
                logger.info("strat sftp improt thread. " + System.currentTimeMillis());
            }
        }
        
        setSProtalProcess(newProcess);
    }
    
    public static ProtalServiceConfInfo getServiceInfo() {
        return serviceInfo;
    }

    public static void setServiceInfo(ProtalServiceConfInfo serviceInfo1) {
        serviceInfo = serviceInfo1;
    }

    public static boolean isHasProalFilePath() {
        return hasProalFilePath;
    }

    public static void setHasProalFilePath(boolean hasProalFilePath) {
        ProtalServiceFactory.hasProalFilePath = hasProalFilePath;
    }

    public static void setSProtalProcess(boolean startProtal) {
        ProtalServiceFactory.startProtalProcess = startProtal;
    }
    
    public static Thread getSftpImprotThread() {
        return sftpImprotThread;
    }

    public static void setSftpImprotThread(Thread sftpImprotThread1) {
        ProtalServiceFactory.sftpImprotThread = sftpImprotThread1;
    }

    public static void setInstance(ProtalServiceFactory instance1) {
        ProtalServiceFactory.instance = instance1;
    }

}
