package com.hs.vsm.secservice.ddos.service.function.deploy;

import com.hs.vsm.secservice.ddos.common.FilterDeviceZonePair;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Deploys the filters bound to zones (and the global filters) on the devices of those zones, one thread per
 * device.
 */
public class FilterDeployCtrl {

    public FilterDeployInfo doDeployWithZone(List<Long> zoneIdList, Long progressBarId, ProgressBar progressBar,
        Long adminId) {
        FilterDeployInfo filterDeployInfo = new FilterDeployInfo();
        // TODO-P002
        return filterDeployInfo;
    }

    /**
     * The outcome of each filter-zone binding: the undeploy error where the binding was removed, else the
     * deploy error ("" for success).
     */
    public Map<FilterDeviceZonePair, String> getZoneDeviceDeployMap(
        Map<FilterDeviceZonePair, String> filterZoneDeployResult,
        Map<FilterDeviceZonePair, String> filterZoneUnDeployResult) {
        Map<FilterDeviceZonePair, String> result = new HashMap<FilterDeviceZonePair, String>(filterZoneDeployResult);
        for (Map.Entry<FilterDeviceZonePair, String> entry : filterZoneUnDeployResult.entrySet()) {
            if (!"".equals(entry.getValue()) || !result.containsKey(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
