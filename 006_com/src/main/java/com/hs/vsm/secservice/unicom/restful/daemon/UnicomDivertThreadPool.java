package com.hs.vsm.secservice.unicom.restful.daemon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Title: UnicomDivertThreadPool<br>
 * Description: 联通单位批量监控处理线程池 <br>
 *  
 */
public final class UnicomDivertThreadPool {
    
    /** 
     * field : startThreadPool - start线程池
     */
    private static Map<String, UnicomStartThread> startThreadPool = new ConcurrentHashMap<String, UnicomStartThread>();
    
    /** 
     * field : stopThreadPool - stop线程池
     */
    private static Map<String, UnicomStopThread> stopThreadPool = new ConcurrentHashMap<String, UnicomStopThread>();

    /**
     * Description: 私有构造 <br> 
     *   
     */
    private UnicomDivertThreadPool() {
    }

    /**
     * Description: 添加start线程 <br>
     *
     * @param deviceIp
     * @param thread
     */
    public static void putStart(String deviceIp, UnicomStartThread thread) {
        // Keeps one start thread per device IP. Putting under an existing key replaces the entry
        // without deactivating the thread already there.
        startThreadPool.put(deviceIp, thread);
    }

    /**
     * Description: 获取start线程 <br>
     *
     * @param deviceIp
     * @return UnicomStartThread
     */
    public static UnicomStartThread getStart(String deviceIp) {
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
    public static void putStop(String deviceIp, UnicomStopThread thread) {
        // Keeps one stop thread per device IP. An existing entry is replaced without being
        // deactivated.
        stopThreadPool.put(deviceIp, thread);
    }

    /**
     * Description: 获取stop线程 <br>
     *
     * @param deviceIp
     * @return UnicomStopThread
     */
    public static UnicomStopThread getStop(String deviceIp) {
        return stopThreadPool.get(deviceIp);
    }

    /**
     * Description: 移除stop线程池
     *
     * @param deviceIp
     */
    public static void removeStop(String deviceIp) {
        // Requires a thread registered for deviceIp. Deactivating the removed thread ends its loop
        // on its next check.
        stopThreadPool.remove(deviceIp).setActive(false);
    }
}
