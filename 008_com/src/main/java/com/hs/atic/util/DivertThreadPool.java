package com.hs.atic.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 每台设备一个单线程执行器，同一设备的引流按提交顺序依次下发；队列满时拒绝提交
 */
public final class DivertThreadPool {

    private static final int QUEUE_SIZE = 1000;

    private static final Map<String, ExecutorService> POOLS = new ConcurrentHashMap<String, ExecutorService>();

    private DivertThreadPool() {
    }

    /**
     * @return false表示未能提交，调用者留待下一轮
     */
    public static boolean addThreadToPool(String deviceIp, Runnable divertThread) {
        ExecutorService executor = POOLS.computeIfAbsent(deviceIp, ip -> {
            ThreadPoolExecutor created = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(QUEUE_SIZE));
            created.allowCoreThreadTimeOut(true);
            return created;
        });
        try {
            executor.execute(divertThread);
            return true;
        } catch (RejectedExecutionException e) {
            return false;
        }
    }
}
