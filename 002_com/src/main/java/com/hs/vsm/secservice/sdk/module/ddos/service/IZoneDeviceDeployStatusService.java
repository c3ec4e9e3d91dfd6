package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceDeployStatusForm;

import java.util.List;

/**
 * Deploy results of zone policies on their devices.
 */
public interface IZoneDeviceDeployStatusService {
    void deleteByDeviceIdAndZoneId(Long deviceId, Long zoneId);

    List<ZoneDeviceDeployStatusForm> getAllStatus();

    ZoneDeviceDeployStatusForm getByZoneIdAndDeviceId(Long zoneId, Long deviceId);

    /**
     * @return the devices of the zone, limited to those granted to the user unless isAdmin
     */
    List<Long> getDevByZone4Secutity(Long zoneId, Boolean isAdmin, Long userId);

    List<ZoneDeviceDeployStatusForm> queryAllByZoneId(Long zoneId);

    List<ZoneDeviceDeployStatusForm> queryByZoneId(Long zoneId);

    List<ZoneDeviceDeployStatusInfo> queryPolicyDeployResult(Long zoneId);
}
