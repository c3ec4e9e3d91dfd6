package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFeatureStatusForm;

/**
 * Deploy state of each feature of a zone on its devices.
 */
public interface IZoneFeatureStatusService {
    ZoneFeatureStatusForm getZoneFeatureByZoneIdAndDeviceId(Long zoneId, String deviceIp, String feature,
        Long moId);

    /**
     * Records the deploy state of the zone's addresses on the device.
     */
    void createOrUpdateZoneIpFeatureStatus(ZoneInfoForm zoneInfoForm, Long deviceId);
}
