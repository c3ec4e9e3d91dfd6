package com.hs.vsm.secservice.ddos.service.npfilter.data;

import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * What an NP filter deploy or undeploy run works on: the filter features per device id, the devices, the thread
 * pool and progress bar, and the results per filter and device that the threads write.
 */
public class NPFilterDeployInfo {
    private Set<Long> deviceIdSet = new TreeSet<Long>();
    private Map<FilterDevicePair, NPFilterDeployResult> filterDeployResult =
        new ConcurrentHashMap<FilterDevicePair, NPFilterDeployResult>();
    private Map<FilterDevicePair, NPFilterDeployResult> filterUnDeployResult =
        new ConcurrentHashMap<FilterDevicePair, NPFilterDeployResult>();
    private ThreadPoolExecutor filterDeployThreadPool;
    private Map<Long, List<IFeature>> filterInfoToDeployData = new HashMap<Long, List<IFeature>>();
    private Map<Long, List<IFeature>> filterInfoToUnDeployData = new HashMap<Long, List<IFeature>>();
    private ProgressBar progressBar;
    private Long progressBarId;

    public Set<Long> getDeviceIdSet() {
        return deviceIdSet;
    }

    public void addDeviceId4Set(Long deviceId) {
        deviceIdSet.add(deviceId);
    }

    public Map<FilterDevicePair, NPFilterDeployResult> getFilterDeployResult() {
        return filterDeployResult;
    }

    public Map<FilterDevicePair, NPFilterDeployResult> getFilterUnDeployResult() {
        return filterUnDeployResult;
    }

    public ThreadPoolExecutor getFilterDeployThreadPool() {
        return filterDeployThreadPool;
    }

    public void setFilterDeployThreadPool(ThreadPoolExecutor filterDeployThreadPool) {
        this.filterDeployThreadPool = filterDeployThreadPool;
    }

    public Map<Long, List<IFeature>> getFilterInfoToDeployData() {
        return filterInfoToDeployData;
    }

    public Map<Long, List<IFeature>> getFilterInfoToUnDeployData() {
        return filterInfoToUnDeployData;
    }

    public void addFilterInfoToDeployData(Map<Long, List<IFeature>> deviceDeployFilterMap) {
        merge(filterInfoToDeployData, deviceDeployFilterMap);
    }

    public void addFilterInfoToUnDeployData(Map<Long, List<IFeature>> deviceUnDeployFilterMap) {
        merge(filterInfoToUnDeployData, deviceUnDeployFilterMap);
    }

    private static void merge(Map<Long, List<IFeature>> to, Map<Long, List<IFeature>> from) {
        for (Map.Entry<Long, List<IFeature>> entry : from.entrySet()) {
            if (!to.containsKey(entry.getKey())) {
                to.put(entry.getKey(), new ArrayList<IFeature>());
            }
            to.get(entry.getKey()).addAll(entry.getValue());
        }
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public Long getProgressBarId() {
        return progressBarId;
    }

    public void setProgressBarId(Long progressBarId) {
        this.progressBarId = progressBarId;
    }
}
