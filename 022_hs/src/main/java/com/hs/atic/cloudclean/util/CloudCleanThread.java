/*
 * Loads cloud-clean data from the database once, then calls listenAndDeletePolicy on the injected
 * CloudCleanThreadDeal on a five-minute schedule. After each pass it sleeps for whatever remains
 * of the five minutes, so the start of each pass stays roughly five minutes after the start of the
 * one before. afterPropertiesSet sets the start flag before it launches the thread named
 * cloudCleanThread, and setStart(false) ends the loop after the current sleep.
 */
package com.hs.atic.cloudclean.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.factory.InitializingBean;

public class CloudCleanThread implements InitializingBean, Runnable {
    /**
     * Five minutes in milliseconds: 300000.
     */
    private static final long TIME = 5 * 60 * 1000;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    private boolean start = false;

    private CloudCleanThreadDeal cloudCleanThreadDeal;

    @Override
    public void run() {
        try {
            // Runs once, before the loop. If it fails, the error is logged and the periodic loop
            // still starts.
            cloudCleanThreadDeal.getCloudCleanFromDataBase();
        } catch (Exception e) {
            logger.error("get cloud clean from database error", e);
        }
        while (start) {
            Long startTime = System.currentTimeMillis();
            try {
                cloudCleanThreadDeal.listenAndDeletePolicy();

            } catch (Exception e) {
                logger.error("cloud clean thread error", e);
            }
            Long endTime = System.currentTimeMillis();

            Long processTime = endTime - startTime;
            try {
                // For example, a 40000 ms pass sleeps 260000 ms, so the next pass starts 300000 ms
                // after this one began. A pass longer than 300000 ms sleeps only 1000 ms, so a
                // negative sleep is never requested.
                if (processTime > TIME) {
                    Thread.sleep(1000);
                } else {
                    Thread.sleep(TIME - processTime);
                }
            } catch (InterruptedException e) {
                logger.error("sleep get error.", e);
            }
        }

    }

    @Override
    public void afterPropertiesSet() throws Exception {
        Thread thread = new Thread(this);
        thread.setName("cloudCleanThread");
        // The flag is set before start() so the new thread's first loop check already sees it as
        // true.
        setStart(true);
        thread.start();

    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean isStart) {
        this.start = isStart;
    }

    public CloudCleanThreadDeal getCloudCleanThreadDeal() {
        return cloudCleanThreadDeal;
    }

    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal) {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }
}
