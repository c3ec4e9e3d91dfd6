/*
 * Runs an endless loop that calls MonitorDevTraffic.monitor every ten seconds on one reused
 * instance, so raw readings survive between rounds; getInstance hands out one shared Runnable
 * created on first use.
 */
package com.hs.atic.homepage.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * <p>
 * 定时获取设备流量的线程类
 *
 */
public class MonitorDevTrafficThread implements Runnable {

    /**
     * Pause in milliseconds between rounds, 10 s; the rate interval seen by monitorIfTraff is this
     * plus the round's own run time.
     */
    private static final int SLEEP_FOR_A_WHILE = 10000;

    private static MonitorDevTrafficThread monitorDevTraffic = null;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    /**
     * <p>
     * 获取MonitorDevTrafficThread实例
     *
     * @return MonitorDevTrafficThread实例
     */
    public static MonitorDevTrafficThread getInstance() {
        if (null == monitorDevTraffic) {
            monitorDevTraffic = new MonitorDevTrafficThread();
        }
        return monitorDevTraffic;
    }

    @Override
    public void run() {
        MonitorDevTraffic monitorDevTraffics = null;

        try {
            monitorDevTraffics = new MonitorDevTraffic();
        } catch (Exception e) {
            logger.error("unknow error ", e);
        }

        while (true) {
            try {
                // If construction failed it is retried each round; exceptions from a round and
                // interrupts during sleep are only logged, so the loop never ends.
                if (null == monitorDevTraffics) {
                    monitorDevTraffics = new MonitorDevTraffic();
                }
                monitorDevTraffics.monitor();
            } catch (Exception e) {
                logger.error("When monitor device traffic thread run,some errors happend",
                        e);
            }
            try {
                Thread.sleep(SLEEP_FOR_A_WHILE);
            } catch (InterruptedException e) {
                logger.error("Monitor thread InterruptedException happened", e);
            }
        }

    }
}
