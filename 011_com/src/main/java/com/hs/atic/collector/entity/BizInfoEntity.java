package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * A user-defined business: its service id for a zone, protocol and port of a device.
 */
public class BizInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long zoneId;
    private String protocol;
    private int port;
    private String deviceIp;
    private long serviceId;

    public BizInfoEntity() {
    }

    public BizInfoEntity(long zoneId, String protocol, int port, String deviceIp) {
        this.zoneId = zoneId;
        this.protocol = protocol;
        this.port = port;
        this.deviceIp = deviceIp;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.asList(zoneId, protocol, port, deviceIp).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BizInfoEntity)) {
            return false;
        }
        BizInfoEntity o = (BizInfoEntity) obj;
        return java.util.Arrays.asList(zoneId, protocol, port, deviceIp)
            .equals(java.util.Arrays.asList(o.zoneId, o.protocol, o.port, o.deviceIp));
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }
}
