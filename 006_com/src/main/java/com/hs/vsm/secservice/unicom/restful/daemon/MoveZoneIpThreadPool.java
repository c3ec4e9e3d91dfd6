package com.hs.vsm.secservice.unicom.restful.daemon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Title: MoveZoneIpThreadPool<br>
 * Description: 单位监控线程池 <br>
 *
 */
public final class MoveZoneIpThreadPool {

    /**
     * field : startThreadPool - start ip线程池
     */
    private static Map<String, MoveZoneIpStartThread> startThreadPool = new ConcurrentHashMap<String, MoveZoneIpStartThread>();

    /**
     * field : stopThreadPool - stop ip线程池
     */
    private static Map<String, MoveZoneIpStopThread> stopThreadPool = new ConcurrentHashMap<String, MoveZoneIpStopThread>();

    /**
     * Description: 私有构造 <br>
     */
    private MoveZoneIpThreadPool() {
    }

    /**
     * Description: 添加start线程 <br>
     *
     * @param deviceIp
     * @param thread
     */
    public static void putStart(String deviceIp, MoveZoneIpStartThread thread) {
        // Keeps one start thread per device IP. Putting under an existing key replaces the entry
        // without deactivating the thread already there.
        startThreadPool.put(deviceIp, thread);
    }

    /**
     * Description: 获取start线程 <br>
     *
     * @param deviceIp
     * @return MoveZoneIpStartThread
     */
    public static MoveZoneIpStartThread getStart(String deviceIp) {
        return startThreadPool.get(deviceIp);
    }

    /**
     * Description: 删除并终止线程 <br>
     *
     * @param deviceIp
     */
    public static void removeStart(String deviceIp) {
        // Requires a thread registered for deviceIp. Clearing active on the removed thread makes
        // its loop exit on its next check. Removing the entry frees the key for a new thread.
        startThreadPool.remove(deviceIp).setActive(false);
    }

    /**
     * Description: 添加stop线程 <br>
     *
     * @param deviceIp
     * @param thread
     */
    public static void putStop(String deviceIp, MoveZoneIpStopThread thread) {
        // Keeps one stop thread per device IP. An existing entry is replaced without being
        // deactivated.
        stopThreadPool.put(deviceIp, thread);
    }

    /**
     * Description: 获取stop线程 <br>
     *
     * @param deviceIp
     * @return MoveZoneIpStopThread
     */
    public static MoveZoneIpStopThread getStop(String deviceIp) {
        return stopThreadPool.get(deviceIp);
    }

    /**
     * Description: 删除stop线程 <br>
     *
     * @param deviceIp
     */
    public static void removeStop(String deviceIp) {
        // Requires a thread registered for deviceIp. Deactivating the removed thread ends its loop
        // on its next check.
        stopThreadPool.remove(deviceIp).setActive(false);
    }
}
