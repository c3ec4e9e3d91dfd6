/*
 * Animates the ShutdownWindow progress bar on a worker thread while shutdown runs elsewhere. Each
 * loop pass queries the web service state and advances the bar one step per speed milliseconds up
 * to maxNumber. It keeps looping until another thread calls setFinished(true), then fills the bar
 * to 100 at 50 ms per step and sets feedBack for callers polling isFeedBack. getInstance hands out
 * one shared thread that can be started only once.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;

import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ShutDownWindowsThread extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(ShutDownWindowsThread.class);
    
    private static ShutDownWindowsThread sthread = null;
    
    private volatile boolean feedBack = false;
    
    /**
     * Written by the controlling thread and polled by run on every pass, hence volatile.
     */
    private volatile boolean isFinished = false;
    
    private int maxNumber = 100;
    
    private int speed = 1000;

    private ShutDownWindowsThread() {
    }

    public static ShutDownWindowsThread getInstance() {
        if (null == sthread) {
            sthread = new ShutDownWindowsThread();
        }
        return sthread;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getSpeed() {
        return speed;
    }

    public boolean isFeedBack() {
        return feedBack;
    }

    public boolean isIsFinished() {
        return isFinished;
    }

    @Override
    public void run() {
        int currentValue = 0;
        JProgressBar bar = null;
        currentValue = ShutdownWindow.getInstance().getProgressBar().getValue();
        bar = ShutdownWindow.getInstance().getProgressBar();
        LOGGER.debug("..........!isFinished......." + (!isFinished));
        // Counts loop passes for the give-up check below.
        int i = 0;
        while (!isFinished) {
            i++;
            boolean isWebRunShut = true;
            
            isWebRunShut = ServiceUtil.isServiceRunning("LEGOWebSrv");
            LOGGER.debug("..........maxNumber...currentValue...." + maxNumber + "  " + currentValue);
            // Giving up needs three things: the service stopped, maxNumber set to 10 and the
            // counter below 13. Once the bar reaches 10, passes no longer sleep, so they add up
            // fast. Past 2000 passes, an info dialog is shown and the JVM exits with status 1.
            if ((!isWebRunShut) && (maxNumber == 10) && currentValue < 13) {
                if (i > 2000) {
                    OptionPane.showInfoDialog(ResourceManager.getString("VSM.SYSTEM.ERROR"));
                    CommonUtil.shutDownJvm(1);
                }
            }
            if (currentValue < maxNumber) {
                bar.setValue(currentValue++);
                try {
                    // Sleep happens only inside this branch; an interrupt is logged and the loop
                    // carries on.
                    Thread.sleep(speed);
                } catch (InterruptedException e) {
                    LOGGER.error("close io occurs error.", e);
                }
            }
            LOGGER.debug("..........!isFinishedin : " + (!isFinished));
        }
        LOGGER.debug(" while (!isFinished) is isFinished");
        // Pre-increment here makes the last value set exactly 100; from 10 that is 90 steps at 50
        // ms, about 4.5 seconds.
        while (currentValue < 100) {
            speed = 50;
            LOGGER.debug("currentValue : " + currentValue);
            bar.setValue(++currentValue);
            try {
                Thread.sleep(speed);
            } catch (InterruptedException e) {
                LOGGER.error("thread sleep occurs error.", e);
            }
        }
        LOGGER.debug(" while (currentValue < 100) is isFinished");
        feedBack = true;
    }

    public void setFeedBack(boolean feedBack) {
        this.feedBack = feedBack;
    }

    public void setFinished(boolean finished) {
        this.isFinished = finished;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
