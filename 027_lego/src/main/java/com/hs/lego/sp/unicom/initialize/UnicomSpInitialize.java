/*
 * Starts the Unicom SP background threads in a fixed order. init starts a client-request monitor
 * over a static synchronized map of Submit objects, pauses one second, then starts the
 * configuration update thread and pauses again. Each thread is named and sends uncaught exceptions
 * to the shared crash handler.
 */
package com.hs.lego.sp.unicom.initialize;

import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.sp.unicom.protocol.Submit;
import com.hs.lego.sp.unicom.thread.ClientReqMonitorThread;
import com.hs.lego.sp.unicom.thread.UnicomConfigThread;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UnicomSpInitialize {
    /** 管理缓存集合 */
    private static final Map<String, Submit> SAVEED_MAP = Collections.synchronizedMap(new HashMap<String, Submit>());
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_FAULT);
    /**
     * 初始化
     */
    public void init() {
        LOGGER.info("UnicomSpInitialize initialize start...");
        
        //启动用户请求守护线程
        Thread clientReqMonitorThread = new Thread(new ClientReqMonitorThread(SAVEED_MAP));
        clientReqMonitorThread.setName("ClientReqMonitorThread");
        clientReqMonitorThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        // The map handed over is static, so an init call on any instance passes the same map to
        // its monitor.
        clientReqMonitorThread.start();
        
        // This is a fixed delay, not a readiness check: nothing confirms the monitor thread is
        // running when the configuration thread starts.
        sleep(1000);
        
        //启动配置文件更新线程
        UnicomConfigThread unicomConfigThread = new UnicomConfigThread();
        unicomConfigThread.setName("UnicomConfigThread");
        unicomConfigThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        unicomConfigThread.start();
        
        sleep(1000);
        
        LOGGER.info("UnicomSpInitialize initialize end.");
    }
    
    /**
	 * 休眠时间
	 * @param time
	 *            ：休眠时间
	 */
    private static void sleep(int time) {
        try {
            // An interruption is caught, logged and ignored, and the interrupt flag is not set
            // again, so init carries on as after a full sleep.
            TimeUnit.MILLISECONDS.sleep(time);
        } catch (Exception e) {
            LOGGER.error("sleep exception.", e);
        }
    }
}
