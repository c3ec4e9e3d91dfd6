/*
 * Runs forever, calling DevDontWorkBuffer's checkCache once a minute. An exception from the check,
 * or an interrupt during the sleep, is logged and the loop carries on, so the thread never ends on
 * its own.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.collector.util.LogManager;

import org.apache.log4j.Logger;

/**
 * @description 定时检查设备不工作缓存的线程
 *
 */
public class CheckDevWorkThread implements Runnable {
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();
    private static final int SLEEP_FOR_A_WHILE = 60000;

    @Override
    public void run() {
        while (true) {
            try {
                DevDontWorkBuffer.getInstance().checkCache();
            } catch (Exception e) {
                LOGGER.error("CheckDevWorkThread run error. ", e);
            }

            try {
                //1分钟休眠一次
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                LOGGER.error("CheckDevWorkThread interrupt  error. ", e);
            }
        }
    }

}
