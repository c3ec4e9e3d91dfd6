package com.hs.atic.sdk.util;

/**
 * A zone on a device (a copy of ZonePair's properties), as the capture tasks of that pair are
 * stopped by.
 */
public class ZonePairCopy {

    private Long deviceId;

    private Long zoneId;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
