package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A zone or IP with its attack peak.
 */
public class AttackFlowPeakTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long zoneId;
    private String zoneIp;
    private long peakPps;
    private long peakKbps;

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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getPeakPps() {
        return peakPps;
    }

    public void setPeakPps(long peakPps) {
        this.peakPps = peakPps;
    }

    public long getPeakKbps() {
        return peakKbps;
    }

    public void setPeakKbps(long peakKbps) {
        this.peakKbps = peakKbps;
    }
}
