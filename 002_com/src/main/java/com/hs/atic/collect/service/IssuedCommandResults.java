/*
 * Keeps the outcomes of issued device commands in one shared instance: a success flag, a locale
 * key model, a cfcard string and a cfcard result. Each is held in a two-level map keyed first by
 * progress id and then by device id. Writers add or replace one device's entry within a run and
 * create the run's inner map on first use. Readers get fresh HashMap copies built under the same
 * class-level lock, so a snapshot does not change when later writes arrive. IssuedCommandStep
 * writes the status and locale key when a device's command chain ends, whether it succeeds or
 * fails.
 */
package com.hs.atic.collect.service;

import com.hs.atic.collect.Model.LocaleKeyModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class IssuedCommandResults {
    
    /**
     * Progress id, then device id, then whether that device's command chain succeeded. The outer
     * map is concurrent but the inner maps are plain HashMaps, so any code that touches them must
     * hold the IssuedCommandResults.class lock, as every method here does.
     */
    private Map<Long, Map<Long, Boolean>> issuedResults = new ConcurrentHashMap<>();
    
    /**
     * Progress id, then device id, then the locale key model recorded for that device, holding a
     * message key or marker, the device name and a command text.
     */
    private Map<Long, Map<Long, LocaleKeyModel>> localKeyinfo = new ConcurrentHashMap<>();
    
    /**
     * Progress id, then device id, then the cfcard string reported for that device.
     */
    private Map<Long, Map<Long, String>> cfcards = new ConcurrentHashMap<>();
    
    /**
     * Progress id, then device id, then the cfcard result text for that device.
     */
    private Map<Long, Map<Long, String>> cfcardResult = new ConcurrentHashMap<>();
    
    /**
     * Private so that the holder's INSTANCE is the only object and every caller shares the same
     * maps.
     */
    private IssuedCommandResults() {
        
    }
    
    /**
     * Copies both map levels while holding the lock. The caller gets independent HashMaps that it
     * can iterate or change without affecting stored state or racing with writers. An empty store
     * yields an empty map.
     */
    public Map<Long, Map<Long, Boolean>> getIssuedResults() {
        Map<Long, Map<Long, Boolean>> ret = new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Entry<Long, Map<Long, Boolean>> entry : issuedResults.entrySet()) {
                Map<Long, Boolean> re = new HashMap<>();
                for (Entry<Long, Boolean> each : entry.getValue().entrySet()) {
                    re.put(each.getKey(), each.getValue());
                }
                ret.put(entry.getKey(), re);
            }
        }
        
        return ret;
    }
    
    /**
     * Same two-level snapshot as getIssuedResults, taken from cfcardResult.
     */
    public Map<Long, Map<Long, String>> getCfcardResult() {
        Map<Long, Map<Long, String>> ret = new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Entry<Long, Map<Long, String>> entry : cfcardResult.entrySet()) {
                Map<Long, String> re = new HashMap<>();
                for (Entry<Long, String> each : entry.getValue().entrySet()) {
                    re.put(each.getKey(), each.getValue());
                }
                ret.put(entry.getKey(), re);
            }
        }
        
        return ret;
    }
    
    /**
     * Same two-level snapshot, taken from cfcards.
     */
    public Map<Long, Map<Long, String>> getCfcards() {
        Map<Long, Map<Long, String>> ret = new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Entry<Long, Map<Long, String>> entry : cfcards.entrySet()) {
                Map<Long, String> re = new HashMap<>();
                for (Entry<Long, String> each : entry.getValue().entrySet()) {
                    re.put(each.getKey(), each.getValue());
                }
                ret.put(entry.getKey(), re);
            }
        }
        return ret;
    }
    
    /**
     * 获取单例
     * 
     * @return
     */
    public static IssuedCommandResults getInstance() {
        return IssuedCommandResultsHolder.INSTANCE;
    }
    
    /**
     * Lazy holder: the JVM builds INSTANCE during class initialisation on the first getInstance
     * call, and class initialisation is itself thread-safe.
     */
    private static class IssuedCommandResultsHolder {
        
        private static final IssuedCommandResults INSTANCE = new IssuedCommandResults();
    }
    
    /**
     * A later call for the same progress id and device id overwrites the earlier flag. For
     * example, false followed by true leaves true.
     */
    public void putStatus(long progressId, long deviceId, boolean status) {
        synchronized (IssuedCommandResults.class) {
            if (!issuedResults.containsKey(progressId)) {
                issuedResults.put(progressId, new HashMap<>());
            }
            Map<Long, Boolean> temp = issuedResults.get(progressId);
            if (null == temp) {
                temp = new HashMap<>();
            }
            temp.put(deviceId, status);
            issuedResults.put(progressId, temp);
        }
        
        
    }
    
    /**
     * The first model stored for a device wins. If the device already has a model, the new key,
     * value and name are ignored and the existing model is put back unchanged.
     */
    public void putLocalKey(long progressIdx, long deviceId, String localKey, String deviceName, String localeValue) {
        synchronized (IssuedCommandResults.class) {
            if (!localKeyinfo.containsKey(progressIdx)) {
                localKeyinfo.put(progressIdx, new HashMap<>());
            }
            Map<Long, LocaleKeyModel> deviceKeys = localKeyinfo.get(progressIdx);
            if (null == deviceKeys) {
                deviceKeys = new HashMap<>();
            }
            LocaleKeyModel model = deviceKeys.get(deviceId);
            if (null == model) {
                model = new LocaleKeyModel();
                model.setKey(localKey);
                model.setValue(localeValue);
                model.setDeviceName(deviceName);
            }
            deviceKeys.put(deviceId, model);
            localKeyinfo.put(progressIdx, deviceKeys);
        }
        
        
        
        
    }
    
    /**
     * The copy holds the results of clone() on each model rather than the stored models
     * themselves, built under the lock like the other getters.
     */
    public Map<Long, Map<Long, LocaleKeyModel>> getLocalKey() {
        
        Map<Long, Map<Long, LocaleKeyModel>> ret = new HashMap<>();
        synchronized (IssuedCommandResults.class) {
            for (Entry<Long, Map<Long, LocaleKeyModel>> entry : localKeyinfo.entrySet()) {
                Map<Long, LocaleKeyModel> re = new HashMap<>();
                for (Entry<Long, LocaleKeyModel> each : entry.getValue().entrySet()) {
                    LocaleKeyModel model = each.getValue();
                    LocaleKeyModel clone = model.clone();
                    re.put(each.getKey(), clone);
                }
                ret.put(entry.getKey(), re);
            }
        }
        
        return ret;
    }

    /**
     * Overwrites any earlier result for the same run and device.
     */
    public void putCfcardResult(long progressId, long deviceId, String result) {
        synchronized (IssuedCommandResults.class) {
            if (!cfcardResult.containsKey(progressId)) {
                cfcardResult.put(progressId, new HashMap<>());
            }
            Map<Long, String> temp = cfcardResult.get(progressId);
            if (null == temp) {
                temp = new HashMap<>();
            }
            temp.put(deviceId, result);
            cfcardResult.put(progressId, temp);
        }
        
    }
    
    /**
     * Overwrites any earlier cfcard for the same run and device.
     */
    public void putCfcard(long progressId, long deviceId, String cfcard) {
        synchronized (IssuedCommandResults.class) {
            if (!cfcards.containsKey(progressId)) {
                cfcards.put(progressId, new HashMap<>());
            }
            Map<Long, String> temp = cfcards.get(progressId);
            if (null == temp) {
                temp = new HashMap<>();
            }
            temp.put(deviceId, cfcard);
            cfcards.put(progressId, temp);
        }
    }
    
    
    
    
}
