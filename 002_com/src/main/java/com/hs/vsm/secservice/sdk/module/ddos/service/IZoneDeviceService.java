package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;

import java.util.List;

/**
 * The devices that defend each zone.
 */
public interface IZoneDeviceService {
    ZoneDeviceForm findZoneDeviceFormByZoneIdAndDeviceId(Long zoneId, Long deviceId);

    List<ZoneDeviceForm> getByZoneId(Long zoneId);

    List<Long> getDeviceIdsByZoneId(Long zoneId);

    List<Long> getZonesByDevId(Long deviceId);

    List<ZoneDeviceForm> queryByZoneIdExpDevId(Long zoneId, Long deviceId);

    List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId);

    /**
     * @return the devices of the zone, limited to those granted to the user unless isAdmin
     */
    List<ZoneDeviceForm> queryZoneDeviceFormsByZoneID(Long zoneId, Long userId, boolean isAdmin);
}
