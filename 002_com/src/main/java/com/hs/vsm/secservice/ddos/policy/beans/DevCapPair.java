package com.hs.vsm.secservice.ddos.policy.beans;

/**
 * The key of the cached capabilities: a device and a service type, or a service type with a device model and
 * OS version. Pairs of equal values are equal.
 */
public class DevCapPair {
    private Long moId;

    private String serviceType;

    private String devType;

    private String devOSVersion;

    public DevCapPair(Long moId, String serviceType) {
        this.moId = moId;
        this.serviceType = serviceType;
    }

    public DevCapPair(String serviceType, String devType, String devOSVersion) {
        this.serviceType = serviceType;
        this.devType = devType;
        this.devOSVersion = devOSVersion;
    }

    public Long getMoId() {
        return moId;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DevCapPair && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return moId + "_" + serviceType + "_" + devType + "_" + devOSVersion;
    }
}
