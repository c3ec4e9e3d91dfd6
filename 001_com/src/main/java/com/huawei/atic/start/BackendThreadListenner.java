/*
 * Starts all backend threads when the servlet context starts, by calling the AticBackendThreadUtil
 * singleton and logging the start and the success. An Exception during startup is logged and not
 * rethrown, so the context still finishes initializing. Nothing is done when the context is
 * destroyed.
 */
package com.huawei.atic.start;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.schedule.AticBackendThreadUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 
 * 功能名：监听器<br>
 * 功能描述：系统启动时启动所有后台线程<br>
 */
public class BackendThreadListenner implements ServletContextListener {

    Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        log.info("=================Start backend thread====================");
        try {
            AticBackendThreadUtil.getInstance().startAllAticBackendThread();
            log.info("===============Backend thread has started==================");
        } catch (Exception e) {
            log.error("==============Backend thread start error===================", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }
}
