package com.hs.vsm.secservice.ddos.common;

/**
 * A filter bound to a zone (zone 0: applied globally) in one direction on one device; the key of the binding deploy results.
 */
public class FilterDeviceZonePair {

    private Long zoneId;

    private Long filterId;

    private Long deviceId;

    private int direction;

    private int gloApplyFlag;

    public FilterDeviceZonePair(Long zoneId, Long filterId, Long deviceId, int direction, int gloApplyFlag) {
        this.zoneId = zoneId;
        this.filterId = filterId;
        this.deviceId = deviceId;
        this.direction = direction;
        this.gloApplyFlag = gloApplyFlag;
    }

    public FilterDeviceZonePair(Long zoneId, Long filterId, Long deviceId, int direction) {
        this(zoneId, filterId, deviceId, direction, 0);
    }

    public Long getZoneId() {
        return zoneId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public int getDirection() {
        return direction;
    }

    public int getGloApplyFlag() {
        return gloApplyFlag;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FilterDeviceZonePair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return zoneId + "_" + filterId + "_" + deviceId + "_" + direction + "_" + gloApplyFlag;
    }
}
