package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import java.util.List;

public interface IFilterDeviceZoneStatusService {

    List<FilterDeviceZoneStatusInfo> getFilterDefineDeployedByFilterIdAndDeviceId(Long filterId, Long deviceId);

    FilterDeviceZoneStatusInfo getFilterDeviceZoneStatusInfo(Long pkid);

    FilterDeviceZoneStatusForm getFilterStatusByIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneId);

    List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceId(Long filterId, Long deviceId);

    List<FilterDeviceZoneStatusForm> getInfosByFilterIdAndDeviceIdAndZoneId(Long filterId, Long deviceId, Long zoneID);

    void updateFilterDefineState(Long filId, Long deviceId, Long zoneId);
}
