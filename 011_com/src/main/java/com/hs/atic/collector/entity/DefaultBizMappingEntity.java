package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * The default business of a zone of a device in one direction.
 */
public class DefaultBizMappingEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long zoneId;
    private int direction;
    private long bizId;

    public DefaultBizMappingEntity() {
    }

    public DefaultBizMappingEntity(String deviceIp, long zoneId, int direction) {
        this.deviceIp = deviceIp;
        this.zoneId = zoneId;
        this.direction = direction;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.asList(deviceIp, zoneId, direction).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DefaultBizMappingEntity)) {
            return false;
        }
        DefaultBizMappingEntity o = (DefaultBizMappingEntity) obj;
        return java.util.Arrays.asList(deviceIp, zoneId, direction).equals(java.util.Arrays.asList(o.deviceIp, o.zoneId, o.direction));
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }
}
