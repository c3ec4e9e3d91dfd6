/*
 * Runs a background loop that calls monitorCancelDelay on the injected CloudCleanThreadDeal about
 * every five seconds. Spring calls afterPropertiesSet after injection; it sets the start flag and
 * launches a thread named cloudCleanCancelThread. The loop runs while start is true, and
 * setStart(false) ends it after the current pass and sleep.
 */
package com.hs.atic.cloudclean.util;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.factory.InitializingBean;

public class CloudCleanCancelThread implements InitializingBean, Runnable {
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);

    /**
     * Set to true in afterPropertiesSet before the thread starts, so the first loop check passes.
     */
    private boolean start = false;

    private CloudCleanThreadDeal cloudCleanThreadDeal;

    @Override
    public void run() {

        while (start) {
            // An exception from one pass is logged and the loop keeps going, so one bad pass does
            // not stop monitoring.
            try {
                cloudCleanThreadDeal.monitorCancelDelay();
            } catch (Exception e) {
                logger.error("cancel cloud clean thread error", e);
            }
            try {
                // The pause is fixed and comes after the work. The time between the starts of two
                // passes is the pass time plus five seconds.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // An interrupt is logged and the loop continues while start is still true.
                logger.error("sleep get error.", e);
            }
        }

    }

    @Override
    public void afterPropertiesSet() throws Exception {
        Thread thread = new Thread(this);
        thread.setName("cloudCleanCancelThread");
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
