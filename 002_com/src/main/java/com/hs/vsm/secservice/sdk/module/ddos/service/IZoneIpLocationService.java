package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.vsm.secservice.ddos.model.ZoneIpLocationInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;

import java.util.List;

/**
 * Limits of the traffic of locations towards zones.
 */
public interface IZoneIpLocationService {
    void deleteByZoneId(Long zoneId);

    List<ZoneIpLocationForm> getAll();

    List<ZoneIpLocationForm> getByZoneId(Long zoneId);

    void saveIpLocation(List<ZoneIpLocationInfo> infos);
}
