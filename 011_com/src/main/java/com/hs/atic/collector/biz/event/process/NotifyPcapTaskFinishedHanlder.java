package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.NotifyCaptureTaskFinshedService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * Tells the web platform that capture tasks have finished. Finished task ids are queued; while
 * the platform's RMI connection is down they stay queued (up to MAX_PENDING) and are sent once it
 * is up again.
 */
public final class NotifyPcapTaskFinishedHanlder extends Thread {
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    private static final String SERVICE_NAME = "notifyCaptureTaskFinshedService";
    private static final int MAX_PENDING = 10000;
    private static final long RETRY_MILLIS = 5000L;
    private static final NotifyPcapTaskFinishedHanlder INSTANCE = new NotifyPcapTaskFinishedHanlder();

    private final LinkedBlockingQueue<Long> finished = new LinkedBlockingQueue<Long>(MAX_PENDING);
    private volatile boolean stop = false;

    private NotifyPcapTaskFinishedHanlder() {
        setDaemon(true);
    }

    public static NotifyPcapTaskFinishedHanlder getInstance() {
        return INSTANCE;
    }

    /**
     * Queues a finished task; dropped with a log line when the queue is full.
     */
    public void addFinishedTask(long taskId) {
        if (!finished.offer(taskId)) {
            LOGGER.error("finished capture task queue full, task " + taskId + " not notified");
        }
    }

    public void stopNotify() {
        stop = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!stop) {
            try {
                Long taskId = finished.poll(1, TimeUnit.SECONDS);
                if (taskId == null) {
                    continue;
                }
                if (!notifyPlatform(taskId)) {
                    // Platform absent: keep the task and retry later.
                    finished.offer(taskId);
                    Thread.sleep(RETRY_MILLIS);
                }
            } catch (InterruptedException e) {
                if (stop) {
                    return;
                }
            } catch (Exception e) {
                LOGGER.error("notify capture task finished error", e);
            }
        }
    }

    private boolean notifyPlatform(long taskId) {
        if (!ConnectionRmiThread.getInstance().getRmiConnection()) {
            return false;
        }
        try {
            NotifyCaptureTaskFinshedService listener = (NotifyCaptureTaskFinshedService) CommonUtil
                    .retreiveAticRmiService(SERVICE_NAME);
            if (listener == null) {
                return false;
            }
            listener.notifyCaptureTaskFinshed(taskId, System.getProperty("java.rmi.server.hostname"));
            return true;
        } catch (Exception e) {
            LOGGER.error("notifyCaptureTaskFinshed failed for task " + taskId, e);
            return false;
        }
    }
}
