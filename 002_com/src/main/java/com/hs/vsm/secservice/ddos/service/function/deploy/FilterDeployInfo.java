package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.vsm.secservice.ddos.common.FilterDevicePair;
import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.ddos.service.data.FilterToDeployData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A filter deploy run: the features to deploy and remove, and the error code ("" for success) that the device
 * threads write per filter and per filter-zone binding.
 */
public class FilterDeployInfo {
    private FilterToDeployData filterToDeployData = new FilterToDeployData();
    private Map<FilterDevicePair, String> filterDeployResult = new ConcurrentHashMap<FilterDevicePair, String>();
    private Map<FilterDevicePair, String> filterUnDeployResult = new ConcurrentHashMap<FilterDevicePair, String>();
    private Map<FilterDeviceZonePair, String> filterZoneDeployResult =
        new ConcurrentHashMap<FilterDeviceZonePair, String>();
    private Map<FilterDeviceZonePair, String> filterZoneUnDeployResult =
        new ConcurrentHashMap<FilterDeviceZonePair, String>();

    public FilterToDeployData getFilterToDeployData() {
        return filterToDeployData;
    }

    public Map<FilterDevicePair, String> getFilterDeployResult() {
        return filterDeployResult;
    }

    public Map<FilterDevicePair, String> getFilterUnDeployResult() {
        return filterUnDeployResult;
    }

    public Map<FilterDeviceZonePair, String> getFilterZoneDeployResult() {
        return filterZoneDeployResult;
    }

    public Map<FilterDeviceZonePair, String> getFilterZoneUnDeployResult() {
        return filterZoneUnDeployResult;
    }
}
