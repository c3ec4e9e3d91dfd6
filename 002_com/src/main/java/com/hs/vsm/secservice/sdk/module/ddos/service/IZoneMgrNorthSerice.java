package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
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

    /**
     * Adds the source addresses to the blacklists of their zones.
     */
    void addBlackListItems(List<ZoneBlacklistForm> blacklistForms);

    /**
     * Adds a fingerprint (a filter of that name) to the zone on the device.
     *
     * @return 0, or the error code
     */
    Integer addZoneFingerItem(Long zoneId, Long devId, ZoneFingerPrintForm zoneFingerForm, String fingerName);

    /**
     * Turns on the manual defence of the attack on the zone's service on the device (033's portal).
     *
     * @return whether the device took it
     */
    boolean manualDefend(ManualDefendForm manualDefendForm);
}
