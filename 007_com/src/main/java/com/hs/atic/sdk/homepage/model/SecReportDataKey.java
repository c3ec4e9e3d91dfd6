package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * IP秒级报表数据的键：设备、设备类型、方向与区域IP
 */
public class SecReportDataKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Integer deviceType;

    private Integer direction;

    private String zoneIp;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecReportDataKey)) {
            return false;
        }
        SecReportDataKey other = (SecReportDataKey) obj;
        return Objects.equals(deviceIp, other.deviceIp)
                && Objects.equals(deviceType, other.deviceType)
                && Objects.equals(direction, other.direction)
                && Objects.equals(zoneIp, other.zoneIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, deviceType, direction, zoneIp);
    }
}
