package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AttackFlowPeakTopN (copied property by property from the RMI answer).
 */
public class AttackFlowPeakTopNForm implements Serializable {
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

    /**
     * @return the peak in pps, as the attack top-N reports name it
     */
    public Long getAttackFlowPeakpps() {
        return peakPps;
    }

    /**
     * @return the peak in kbps, as the attack top-N reports name it
     */
    public Long getAttackFlowPeakkbps() {
        return peakKbps;
    }
}
