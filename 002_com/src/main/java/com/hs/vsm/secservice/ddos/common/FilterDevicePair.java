package com.hs.vsm.secservice.ddos.common;

/**
 * A filter on one device; the key of the filter deploy results.
 */
public class FilterDevicePair {

    private Long filterId;

    private Long deviceId;

    public FilterDevicePair(Long filterId, Long deviceId) {
        this.filterId = filterId;
        this.deviceId = deviceId;
    }

    public Long getFilterId() {
        return filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FilterDevicePair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return filterId + "_" + deviceId;
    }
}
