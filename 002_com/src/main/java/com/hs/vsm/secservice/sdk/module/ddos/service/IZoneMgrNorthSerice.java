package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Zone and filter operations for the northbound interfaces.
 */
public interface IZoneMgrNorthSerice {
    void doUnDeployWithFilter(List<Long> filterIds, List<Long> deviceIds, List<Long> zoneIds, Long adminId);

    /**
     * Deploys the filter to the devices it is applied to (null lists: all), undeploying it from
     * deleteDeviceIds.
     *
     * @return device id to the ids of the filters that failed on it
     */
    Map<Long, Set<Long>> doDeployWithFilter(Long filterId, List<Long> deviceIds, List<Long> zoneIds, Long adminId,
        List<Long> deleteDeviceIds, boolean globalApply);

    List<FilterDeviceZoneStatusForm> getByFilterId(Long filterId);

    ZonePolicyApplyForm getDivertMode(Long zoneId);
}
