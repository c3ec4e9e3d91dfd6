package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneForm;

import java.util.List;
import java.util.Map;

/**
 * The filters applied on devices to zones (zone 0: globally), by direction (1 in, 2 out), with
 * their preferences and deploy states.
 */
public interface IFilterDeviceZoneInfoService {
    void delFilterRelationByDeviceIds(Long zoneId, List<Long> deviceIds);

    void delteFilterList(Long[] filterIds, Long deviceId);

    List<FilterDeviceZoneForm> getByFilterId(Long filterId);

    List<FilterDeviceZoneForm> getByFilterId(Long filterId, int direction);

    void delFilterRelationByZoneId(Long zoneId);

    List<FilterDeviceZoneForm> getByFilterIdAuthority(Map<String, String> queryMap);

    List<FilterDeviceZoneInfo> getDeployedDefineForGloByFilterIdAndDeviceId(Long filterId, Long deviceId);

    List<FilterDeviceZoneInfo> quertByZoneIdAndDeviceId(Long zoneId, Long deviceId, int direction);

    List<FilterDeviceZoneForm> queryDeploydDefineFilter(Long deviceId);

    Long queryPreferenceByFilterIdAndZoneId(Long filterId, Long zoneId, int direction);

    List<FilterDeviceZoneInfo> queryRelationByDeviceId(Long deviceId);

    List<FilterDeviceZoneInfo> querydeployFilter(Long zoneId, Long deviceId, int direction);

    List<FilterDeviceZoneInfo> querydeployedFilterByfilterIdAndDeviceId(Long filterId, Long deviceId, int direction);

    void saveAll(List<FilterDeviceZoneForm> forms);

    void saveFilterRelationByDeviceId(FilterDeviceZoneForm form);

    void updateGloFilterDefineDeployState(Long filterId, Long deviceId, Long zoneId);
}
