/*
 * Starts the LEGO services. doStartLegoAction starts LEGOWebSrv and, depending on StartsvcUtil
 * checks, the index and JDBC services; doStartProductService starts each configured product
 * service; doStartMonitorAction starts LEGOMonitor through sc. The static initializer reads the
 * retry settings once from installConf.properties. checkStartStatus polls ProUtil.getStartStatus
 * at a fixed interval until it reports started or the attempts run out.
 */
package com.huawei.elog.action;

import com.huawei.elog.util.ProUtil;
import com.huawei.elog.util.ProgramUtil;
import com.huawei.elog.util.StartsvcUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class StartSystemAction {
    private static final String LEGO_PROPERTIES_FILE_NAME = "/installConf.properties";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(StartSystemAction.class);
    
    //util模块已成功启动服务
    private static final String STATUS_STARTED = "started";
    
    // 检测OSGi服务启动状态总时长
    private static final int RETRY_TIME;
    
    // 检测OSGi服务启动状态的重试次数
    private static int iRETRYSTART;
    
    // 每次增加的等待时长
    private static final int RETRY_INCREMENT;
    
    private static final int OSGI_SERVICES_DETECTED_INTERVAL_SECONDS = 10;
    
    static {
        String retTimes = (String) ProUtil.getLocalPro(LEGO_PROPERTIES_FILE_NAME,
                "retry.backend.time");
        String retryStart = (String) ProUtil.getLocalPro(LEGO_PROPERTIES_FILE_NAME,
                "retry.backend.start");
        String retryIncrement = (String) ProUtil.getLocalPro(LEGO_PROPERTIES_FILE_NAME,
                "retry.backend.increment");
        // A missing key falls back to its default (180, 30, 10). A present but non-numeric value
        // makes parseInt throw NumberFormatException, which fails initialization of the class.
        RETRY_TIME = null == retTimes ? 180 : Integer.parseInt(retTimes);
        //默认为30
        iRETRYSTART = null == retryStart ? 30 : Integer.parseInt(retryStart);
        //默认为10
        RETRY_INCREMENT = null == retryIncrement ? 10 : Integer.parseInt(retryIncrement);
        
        LOGGER.debug("RETRY_TIME: {} , RETRY_START: {} , RETRY_INCREMENT: {}", RETRY_TIME,
                iRETRYSTART,
                RETRY_INCREMENT);
    }
    
    public static void doStartLegoAction() {
        // 启动LEGOWebSrv服务
        LOGGER.info("Start Lego system...", "StartLegoAction");
        ProgramUtil.execCommand("cmd /c call net start LEGOWebSrv");
        
        // 启动索引服务
        if (StartsvcUtil.isIndexServerEnabled()) {
            // IndexServer is started before IndexDataServer, and only when the index server is
            // enabled.
            StartsvcUtil.startService("IndexServer");
            StartsvcUtil.startService("IndexDataServer");
        }
        // 启动jdbc服务
        if (StartsvcUtil.checkJDBCStatus("uninstall")) {
            StartsvcUtil.startService(StartsvcUtil.SVC_JDBC_NAME);
        }
    }
    
    //启动所有产品服务
    public static void doStartProductService() {
        List<String> services = ProUtil.getProductServices();
        LOGGER.info("Product service size: " + services.size() + " : " + services,
                "doStartProductService");
        for (String cmd : services) {
            LOGGER.info("====================== Begin start service: {} ===================== ",
                    cmd);
            // Null entries are skipped, though the banner above has already been logged for them.
            if (null == cmd) {
                continue;
            }
            StartsvcUtil.startService(cmd);
        }
    }
    
    // 判断OSGi服务启动是否成功
    private static boolean checkStartStatus() {
        LOGGER.debug("^^^^^^^^^^^^ START LEGO SERVICE STATE: {}^^^^^^^^^^^^", iRETRYSTART / 30);
        int i = 0;
        String status = null;
        
        // i is incremented in the loop test, so at most iRETRYSTART polls are made. Every
        // unsuccessful poll, including the last, is followed by a 10-second sleep, so with the
        // default 30 attempts failure comes after about 300 seconds.
        while (i++ < iRETRYSTART) {
            status = ProUtil.getStartStatus();
            if (null != status) {
                
                if (STATUS_STARTED.equals(status)) {
                    LOGGER.info("Server Start successful!", "checkStartStatus");
                    return true;
                } else {
                    // A non-null status other than started is only logged, and polling continues.
                    LOGGER.info("startup status: {} is unknown ", status);
                }
            }
            
            try {
                LOGGER.info("Test failed, the current number of times= {} ,retry after sleep {}"
                        + " seconds.", i, OSGI_SERVICES_DETECTED_INTERVAL_SECONDS);
                TimeUnit.SECONDS.sleep(OSGI_SERVICES_DETECTED_INTERVAL_SECONDS);
            } catch (InterruptedException e) {
                LOGGER.error("Test failed:" + e.getMessage(), "checkStartStatus");
            }
        }
        LOGGER.debug("^^^^^^^^^^^^ END LEGO SERVICE STATE ^^^^^^^^^^^^", "checkStartStatus");
        LOGGER.error("OSGI Service Start failed!", "checkStartStatus");
        return false;
    }
    
    public static void doStartMonitorAction() {
        LOGGER.info("Do Start Monitor:", "Start LEGO system...");
        
        //启动monitor服务
        String command = "cmd /c sc start LEGOMonitor";
        ProgramUtil.execCommand(command);
        
    }
}
