/*
 * Runs forever in the background, calling SpTypeConfig.readSpConfFile once at start and then every
 * five minutes. startSpConfigThread installs the crash handler before start, because the handler
 * only covers exceptions thrown after it is set.
 */
package com.hs.lego.core.notify.config;

import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.concurrent.TimeUnit;

/**
 * 读取SP方式配置线程
 *
 *
 */
public class SpConfigThread extends Thread {

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    //被修改5分钟后，会自动加载
    private static final int I_WANNA_SLEEP_FOR_A_WHILE = 5 * 60 * 1000;

    public void startSpConfigThread() {
        this.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
        this.start();
    }


    public void run() {
        while (true) {
            try {
                // A failed read is only logged, so the loop carries on and tries again at the next
                // interval.
                SpTypeConfig.readSpConfFile();
            } catch (Exception e) {
                LOGGER.error("read unicom config file failed : ", e);
            }
            try {
                TimeUnit.MILLISECONDS.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                // An interrupt is logged and swallowed, so interrupting this thread does not stop
                // it; the next read simply comes early.
                LOGGER.error("sleep method failed.", e);
            }
        }
    }
}
