/*
 * Animates the StartWindow progress bar on a worker thread while startup runs elsewhere. run
 * advances the bar one step per speed milliseconds up to maxNumber, then keeps sleeping until
 * setFinished(true) is called. After that it fills the bar to 100 at 50 ms per step and sets
 * feedBack, so a caller polling isFeedBack can tell the animation is done. Calling
 * setEnable(false) before start makes run return at once, and getInstance hands out one shared
 * thread that can be started only once.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.thread.ThreadUtil;

import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetStartWindowsThread extends Thread {
    private static SetStartWindowsThread sthread = null;
    
    private static String softWareName = PropertyManager.getProValue("software.install.name");

    private static final Logger LOGGER = LoggerFactory.getLogger(StartActionInvoke.class);
    
    private int maxNumber = 100;
    
    /**
     * Set true only at the very end of run; volatile so a thread polling isFeedBack sees the
     * change.
     */
    private volatile boolean feedBack = false;
    
    /**
     * Written by another thread through setFinished and read by the loop on every pass, hence
     * volatile.
     */
    private volatile boolean ifFinished = false;
    
    private int speed = 1000;

    private boolean enable = true;

    public static SetStartWindowsThread getInstance() {
        if (null == sthread) {
            sthread = new SetStartWindowsThread();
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

    public boolean isFinished() {
        return ifFinished;
    }

    @Override
    public void run() {
        if (!isEnable()) {
            return;
        }
        int currentValue = 0;
        JProgressBar bar = null;
        // Starts from the value the bar already shows, not from zero.
        currentValue = StartWindow.getInstance().getProgressBar().getValue();
        bar = StartWindow.getInstance().getProgressBar();
        boolean isWebRunStr = true;
        
        // Checked only once, before the loop; the flag feeds the checks on early counter values
        // below.
        isWebRunStr = ServiceUtil.isServiceRunning("LEGOWebSrv");
        LOGGER.info("...maxNumber..." + maxNumber);
        
        while (true && !ifFinished) {
            // Once the counter reaches maxNumber the loop only sleeps, so the bar holds still
            // until finished is set.
            if (currentValue < maxNumber) {
                bar.setValue(currentValue++);
                if (isWebRunStr && currentValue == 3) {
                    isWebRunStr = false;
                }
                if (isWebRunStr && currentValue < 13 && currentValue > 2) {
                    OptionPane.showErrorDialog(ResourceManager.getString("VSM.COLLECTOR.SYSTEM.INUSING.SERVER"));
                    CommonUtil.shutDownJvm(1);
                }
                // At step 70 the label switches to the follow-on message; a maxNumber of 70 or
                // less never reaches this.
                if (currentValue == 70) {
                    StartWindow.getInstance().getJl1().setText("");
                    StartWindow.getInstance().getJl1().setText(ResourceManager.getString("LEGO.START.INIT.TO.MIDDLE",
                            softWareName));
                }
            }
            ThreadUtil.sleep(speed);
        }
        // If finished arrives at 40, there are 60 more steps of 50 ms, about 3 seconds of fill.
        while (currentValue < 100) {
            speed = 50;
            bar.setValue(currentValue++);
            ThreadUtil.sleep(speed);
        }
        feedBack = true;
    }

    public void setFeedBack(boolean feedBack) {
        this.feedBack = feedBack;
    }

    public void setFinished(boolean finished) {
        this.ifFinished = finished;
    }

    public void setMaxNumber(int xmaxNumber) {
        this.maxNumber = xmaxNumber;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

}
