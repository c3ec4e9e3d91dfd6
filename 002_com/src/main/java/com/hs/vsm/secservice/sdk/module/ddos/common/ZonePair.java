package com.hs.vsm.secservice.sdk.module.ddos.common;

/**
 * A zone on one device; the key of the zone deploy results.
 */
public class ZonePair {

    private Long deviceId;

    private Long zoneId;

    public ZonePair(Long deviceId, Long zoneId) {
        this.deviceId = deviceId;
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZonePair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return deviceId + "_" + zoneId;
    }
}
