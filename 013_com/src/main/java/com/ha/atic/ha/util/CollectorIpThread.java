/*
 * Runs a background loop that keeps sending a command list to queued devices until each device
 * reports success, then stops itself. Callers get the shared instance from getInstance, supply the
 * commands with setCmds and queue device ids with addNeedDeployDev. Nothing here starts the
 * thread. While isActive holds, run calls reDeployLogServerIp and then sleeps for sleepTime
 * milliseconds. The pending-id list is shared between adders and the worker pass and is only
 * touched under the ReentrantLock. Once a pass drains the list, isActive becomes false and the
 * loop exits; after the thread terminates, the next getInstance builds a fresh instance with an
 * empty list.
 */
package com.ha.atic.ha.util;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 主备切换时，重新部署采集点ip
 * 
 */
public class CollectorIpThread extends Thread {

    /**
     * This is static, so every instance sleeps the same period. It defaults to 60000 ms and is
     * rewritten each time getInstance creates a new instance.
     */
    private static int sleepTime = 60000;

    private static final String CONFIGFILE = "/collector.conf";

    private static CollectorIpThread thread = null;

    private List<String> cmds;

    /**
     * Ids still waiting for a successful command run. addNeedDeployDev keeps them free of
     * duplicates, and they are read and changed only while lock is held.
     */
    private List<Long> nowProcessing = new ArrayList<Long>();

    private ReentrantLock lock = new ReentrantLock();

    private IAticDeviceService aticDeviceService;

    private Log logger = LogFactory.getInstance(Module.ATIC_SYSTEM_COMMON);

    private Boolean isActive = true;

    /**
     * This constructor sets only the commands and leaves aticDeviceService null. Instances made
     * here are separate from the one getInstance hands out.
     */
    public CollectorIpThread(List<String> cmd) {
        this.cmds = cmd;
    }

    /**
     * Used only by getInstance. It leaves cmds null, so setCmds must be called before the first
     * pass finds a queued device.
     */
    private CollectorIpThread(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * The first call, and the first call after the thread has ended, create an instance and read
     * DualHostSwitchSleepTime. Other calls return that instance and ignore their argument. A
     * non-numeric value falls back to 60000.
     */
    public synchronized static CollectorIpThread getInstance(IAticDeviceService aticDeviceService) {
        if (null == thread || State.TERMINATED == thread.getState()) {
            thread = new CollectorIpThread(aticDeviceService);
            InputStream inputStream = AticUtil.class.getResourceAsStream(CONFIGFILE);
            // The config is read through AticUtil's class, and the leading slash resolves it from
            // the classpath root. When the key is absent the value is null, and sleepTime keeps
            // whatever an earlier instance left.
            String propertyTime = AticUtil.getPropertyValue(inputStream, "DualHostSwitchSleepTime");
            if (null != propertyTime) {
                try {
                    sleepTime = Integer.parseInt(propertyTime);
                } catch (Exception e) {
                    sleepTime = 60000;
                }
            }
        }
        return thread;
    }

    /**
     * 线程入口方法
     */
    @Override
    public void run() {
        while (isActive) {
            try {
                reDeployLogServerIp();
            } catch (Exception e) {
                logger.error(getClass().getSimpleName() + "'s run method failed:", e);
            }
            try {
                // The sleep follows every pass, failed ones included, so devices are retried every
                // sleepTime ms. An interrupt is logged and the loop continues.
                Thread.sleep(sleepTime);
            } catch (Exception e) {
                logger.error("sleep failed:", e);
            }
        }
    }

    /**
     * Turns null into an empty string and replaces CR and LF with underscores so the value stays
     * on one log line; "a\nb" becomes "a_b".
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        } else {
            message = message.replace('\n', '_').replace('\r', '_');
            return message;
        }
    }

    /**
     * redeploy Log server's IP
     */
    private void reDeployLogServerIp() {
        // The lock is held across all execCmd calls, so addNeedDeployDev blocks until the whole
        // pass ends.
        lock.lock();
        try {
        // An empty list returns before the stop check below. A thread started with no devices
        // keeps polling, and only a pass that drains a non-empty list ends the loop.
        if (nowProcessing.isEmpty()) {
            return;
        } else {
            Iterator<Long> iterator = nowProcessing.iterator();
            while (iterator.hasNext()) {
                Long devId = iterator.next();
                //调SDK接口重新下发日志服务器ip
                List<String> results = null;
                try {
                    results = aticDeviceService.execCmd(cmds, devId);
                } catch (Exception e) {
                    logger.error("execCmd failed! cmds :" + (cmds == null ? "" : getcleanedMessage(cmds.toString()))
                        + " Exception:" + e);
                    // A device whose command throws stays queued and is retried on the next pass.
                    continue;
                }
                if (AticUtil.isCmdSucess(results)) {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // the list is being walked.
                    iterator.remove();
                } else {
                    logger.error("execCmd failed!");
                    continue;
                }
            }
        }

        //如果设备为空则停止线程
        if (nowProcessing.isEmpty()) {
            // This ends the run loop after the current sleep. Ids added to this instance
            // afterwards are not processed by it.
            setIsActive(false);
        }
        } finally {
            lock.unlock();
        }
    }

    /**
     * 加入需要重新下发日志IP的设备
     * @param devId
     */
    public void addNeedDeployDev(Long devId) {
        //加锁
        lock.lock();
        try {
            logger.info("add redeploy device in queue! device id is " + devId);
            // Long compares by value, so queuing the same id twice leaves one entry.
            if (!nowProcessing.contains(devId)) {
                nowProcessing.add(devId);
            }
        } finally {
            lock.unlock();
        }
    }

    public void setCmds(List<String> cmds) {
        this.cmds = cmds;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }
}
