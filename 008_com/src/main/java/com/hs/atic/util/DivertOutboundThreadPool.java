/*
 * Keeps a process-wide registry of diversion worker threads keyed by device IP, backed by a
 * ConcurrentHashMap so that callers on different threads can register, look up and remove workers.
 * Removal deactivates a worker before dropping it, and the listing methods return new sets instead
 * of live views.
 */
package com.hs.atic.util;

import com.huawei.atic.device.model.AticDevice;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DivertOutboundThreadPool {

    private static Map<String, DivertOutboundThread> threadPool = new ConcurrentHashMap<String, DivertOutboundThread>();

    private DivertOutboundThreadPool() {
    }

    /**
     * An existing entry for the same IP is replaced without being deactivated, and the pool does
     * not start the thread.
     */
    public static void put(String deviceIp, DivertOutboundThread threadAndZones) {
        DivertOutboundThreadPool.threadPool.put(deviceIp, threadAndZones);
    }

    public static DivertOutboundThread get(String deviceIp) {
        return DivertOutboundThreadPool.threadPool.get(deviceIp);
    }

    public static void remove(String deviceIp) {
        DivertOutboundThreadPool.threadPool.get(deviceIp).setActive(false);
        DivertOutboundThreadPool.threadPool.remove(deviceIp);
    }

    public static Set<String> getAllDivertDeviceIp() {
        Set<String> deviceIpSet = new HashSet<String>();
        deviceIpSet.addAll(DivertOutboundThreadPool.threadPool.keySet());
        return deviceIpSet;
    }

    public static Set<AticDevice> getAllDivertDevice() {
        Set<AticDevice> deviceSet = new HashSet<AticDevice>();
        for (DivertOutboundThread divertThread : DivertOutboundThreadPool.threadPool.values()) {
            deviceSet.add(divertThread.getDevice());
        }
        return deviceSet;
    }
}
