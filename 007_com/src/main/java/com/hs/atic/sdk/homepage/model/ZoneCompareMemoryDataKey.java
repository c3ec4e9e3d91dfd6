package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 区域对比流量数据的键
 */
public class ZoneCompareMemoryDataKey implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * "-1"为当前用户的清洗设备合计，"-2"为检测设备合计
     */
    private String deviceIp;

    private Integer deviceType;

    private Long zoneId;

    private Integer direction;

    /**
     * true取峰值，false取平均值
     */
    private boolean max;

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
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
        if (!(obj instanceof ZoneCompareMemoryDataKey)) {
            return false;
        }
        ZoneCompareMemoryDataKey other = (ZoneCompareMemoryDataKey) obj;
        return Objects.equals(deviceIp, other.deviceIp)
                && Objects.equals(deviceType, other.deviceType)
                && Objects.equals(zoneId, other.zoneId)
                && Objects.equals(direction, other.direction)
                && max == other.max
                && Objects.equals(zoneIp, other.zoneIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, deviceType, zoneId, direction, max, zoneIp);
    }
}
