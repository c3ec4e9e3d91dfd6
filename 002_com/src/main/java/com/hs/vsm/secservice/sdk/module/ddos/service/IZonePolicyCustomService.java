package com.hs.vsm.secservice.sdk.module.ddos.service;

public interface IZonePolicyCustomService {

    String getZoneStateByZoneID(Long zoneId);

    void updateZonePolicyApplyOfAbnormalState(Long zoneId, Integer totalState);
}
