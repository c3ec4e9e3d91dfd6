package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.pcap.CaptureTask;

import java.util.HashSet;
import java.util.Set;

/**
 * The running capture tasks.
 */
public class PacketCapture implements PacketCaptureMBean {
    private final Set<CaptureTask> tasks = new HashSet<CaptureTask>();

    public synchronized void addCaptureTask(CaptureTask task) {
        tasks.add(task);
    }

    public synchronized void removeCaptureTask(CaptureTask task) {
        tasks.remove(task);
    }

    public synchronized int getCaptureTaskNum() {
        return tasks.size();
    }
}
