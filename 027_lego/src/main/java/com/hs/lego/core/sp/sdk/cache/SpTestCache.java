/*
 * Holds SmsConfig objects in one static map keyed by a Long that clearTimeOutTest treats as a time
 * in milliseconds, so each sweep drops entries more than two minutes old. Every access locks
 * LOCK_STATIC. get and put are reached through the object from getInstance() while remove is
 * static, and both routes work on the same map.
 */
package com.hs.lego.core.sp.sdk.cache;

import com.hs.lego.core.sp.sdk.model.SmsConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * spTest 缓存封装类
 * 
 */
public class SpTestCache {
    /**
     * 2分钟过期
     */
    private static final long TIME_OUT = 120000;
    
    /**
     * 静态锁
     */
    private static final Object LOCK_STATIC = new Object();
    
    /**
     * 缓存
     */
    private static Map<Long, SmsConfig> spConfigCache = new HashMap<Long, SmsConfig>();
    
    /**
     * 单例模式
     */
    private static SpTestCache instance = new SpTestCache();
    
    public SmsConfig get(Long key) {
        synchronized (LOCK_STATIC) {
            return spConfigCache.get(key);
        }
    }
    
    public void put(Long key, SmsConfig value) {
        synchronized (LOCK_STATIC) {
            spConfigCache.put(key, value);
        }
    }
    
    public static SmsConfig remove(Long key) {
        synchronized (LOCK_STATIC) {
            return spConfigCache.remove(key);
        }
    }
    
    /**
     * 清除超时的测试短信
     */
    public void clearTimeOutTest() {
        synchronized (LOCK_STATIC) {
            if (spConfigCache.isEmpty()) {
                return;
            }
            long curerntTime = System.currentTimeMillis();
            // Keys are collected first and removed after the loop, because removing from the
            // HashMap while iterating its entry set would throw ConcurrentModificationException.
            List<Long> clearList = new ArrayList<Long>();
            Set<Map.Entry<Long, SmsConfig>> configSet = spConfigCache.entrySet();
            for (Map.Entry<Long, SmsConfig> entry : configSet) {
                // Example: key 1000 at current time 121001 gives 120001 > 120000, so it is
                // removed; a key exactly 120000 ms old stays until the next sweep.
                if (curerntTime - entry.getKey() > TIME_OUT) {
                    clearList.add(entry.getKey());
                }
            }
            for (Long key : clearList) {
                spConfigCache.remove(key);
            }
        }
    }
    
    /**
     * 单例模式
     * 
     * @return SpTestCache
     */
    public static SpTestCache getInstance() {
        return instance;
    }
}
