/*
 * Background thread that checks the server and then its database through MonitorUtil, about every
 * ten seconds, unless checks are switched off or held back. Two flags guarded by monitorLock
 * decide this. The IMonitor methods turn defaultSwitch on and off. startMonitor(long) clears
 * isCanStartMonitor, and a one-shot daemon Timer sets it again after the delay. The loop has no
 * exit of its own because runningFlag is a final true.
 */
package com.hs.lego.monitor.thread;

import com.hs.lego.monitor.util.LegoUtil;
import com.hs.lego.monitor.util.MonitorUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LegoServerMonitorThread extends Thread implements IMonitor {
    private static Logger logger = LoggerFactory.getLogger(LegoServerMonitorThread.class);

    private boolean defaultSwitch = true;

    /**
     * False only while a delayed start from startMonitor(long) is pending.
     */
    private boolean isCanStartMonitor = true;

    private Object monitorLock = new Object();

    /**
     * Timer of the latest pending delayed start, or null. Read and written only under monitorLock.
     */
    private Timer startTimer;
    
    private final boolean runningFlag = true;

    @Override
    public void run() {
        logger.info("----------- Start LEGO monitor ------------");
        Thread.currentThread().setName("LEGO monitor");        
        while(runningFlag){
            LegoUtil.sleep(100);
            logger.info("After sleep 100");

            try {               
                synchronized (monitorLock) {
                    // continue also skips the ten-second sleep, so while paused the loop polls
                    // about every 100 ms.
                    if (!defaultSwitch || !isCanStartMonitor) {
                        logger.info("Cannot start monitor continue");
                        continue;
                    }
                }
                // Called outside the lock, so slow checks do not block the switch methods.
                MonitorUtil.monitorLegoServer();
                //monitor database for lego server.
                MonitorUtil.monitorDatabase();
            } catch (Exception e) {
                // Catching Exception keeps the thread alive after a failed check.
                logger.error("Monitoring ism server has error happened.", e);
            }
            
            // sleep ten seconds
            try {
                Thread.sleep(10000);
            } catch (InterruptedException exc) {
                // An interrupt is only logged and the loop goes on, so interrupting does not stop
                // this thread.
                String errorMsg = "Having error happened when monitoring ism server.";
                logger.error(errorMsg, exc);
            }
        }
    }

    /**
     * Set default switch for monitor ism server.
     * @param defaultSwitch
     */
    public void setDefaultSwitch(boolean defaultSwitch) {
        synchronized (monitorLock) {
            this.defaultSwitch = defaultSwitch;
        }

        logger.info("After setDefaultSwitch.");
    }

    /**
     * Turn on monitor switch.
     */
    public void startMonitor() {
        synchronized (monitorLock) {
            defaultSwitch = true;
        }
        logger.info("after startMonitor().");
    }

    /**
     * Turn on monitor switch with spendTime
     * @param spendTime
     */
    public void startMonitor(long spendTime) {
        logger.info("startMonitor method begin");
        synchronized (monitorLock) {
            logger.info("In startMonitor method");
            defaultSwitch = true;
            // For example, startMonitor(30000) turns monitoring on but holds checks back for 30
            // seconds.
            isCanStartMonitor = false;
            logger.info("Set isCanStartMonitor to false.");

            // A new call replaces any pending delay, so the wait restarts from the latest call and
            // an earlier shorter delay cannot release checks early.
            if (startTimer != null) {
                startTimer.cancel();
            }
            // Daemon, so a pending delay does not keep the JVM alive.
            final Timer timer = new Timer(true);
            startTimer = timer;
            timer.schedule(new TimerTask() {
                public void run() {
                    synchronized (monitorLock) {
                        // Only the most recent timer may release the hold; a task from a replaced
                        // timer leaves the flag alone.
                        if (startTimer == timer) {
                            isCanStartMonitor = true;
                            startTimer = null;
                            logger.info("Set isCanStartMonitor to true.");
                        }
                    }
                    // Ends the timer's thread once its single task has run.
                    timer.cancel();
                }
            }, spendTime);
        }
        logger.info("Start ism server monitor after " + spendTime + " ms.");
    }

    /**
     * Turn off monitor switch.
     */
    public void stopMonitor() {
        synchronized (monitorLock) {
            defaultSwitch = false;
        }
        logger.info("Stop ism server monitor.");
    }
}
