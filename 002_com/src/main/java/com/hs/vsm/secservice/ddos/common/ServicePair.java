package com.hs.vsm.secservice.ddos.common;

/**
 * A service of a zone on one device; the key of the service deploy results.
 */
public class ServicePair {

    private Long zoneId;

    private Long deviceId;

    private Long serviceId;

    public ServicePair(Long zoneId, Long deviceId, Long serviceId) {
        this.zoneId = zoneId;
        this.deviceId = deviceId;
        this.serviceId = serviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public Long getServiceId() {
        return serviceId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ServicePair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return zoneId + "_" + deviceId + "_" + serviceId;
    }
}
