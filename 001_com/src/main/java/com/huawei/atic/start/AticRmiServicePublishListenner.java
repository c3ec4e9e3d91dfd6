/*
 * Publishes all remote RMI services when the servlet context starts, by calling the
 * AticRmiServiceRegisterUtil singleton and logging the start and the success. An Exception from
 * publishing is logged and not rethrown, so the context still finishes initializing. Nothing is
 * done when the context is destroyed.
 */
package com.huawei.atic.start;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.rmi.AticRmiServiceRegisterUtil;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 
 * 功能名：监听器 <br>
 * 功能描述：主要完成系统启动时注册远程服务<br>
 */
public class AticRmiServicePublishListenner implements ServletContextListener {

    Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        log.info("=================Start publish rmi====================");
        try {
            AticRmiServiceRegisterUtil.getInstance().publishAllRmiService();
            log.info("================Publish rmi successfully==================");
        } catch (Exception e) {
            log.error("==================Publish rmi error====================", e);
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {

    }

}
