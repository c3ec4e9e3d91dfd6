package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * A dashboard query for one device: the collector asked, the device, its kind, zone (0 all), direction, whether the peak is asked and the zone address.
 */
public class ZoneCompareObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private String collectorIp;

    private String deviceIp;

    private int devType;

    private long zoneId;

    private boolean max;

    private int direction;

    private String zoneIp;

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isMax() {
        return max;
    }

    public void setMax(boolean max) {
        this.max = max;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
}
