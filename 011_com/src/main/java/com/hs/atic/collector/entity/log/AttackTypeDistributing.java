package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * The share of one attack type (count, drops or duration).
 */
public class AttackTypeDistributing implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String attackType;
    private long attackCount;
    private long dropPackets;
    private long dropKbits;
    private long duration;
    private long peakPps;
    private long peakKbps;
    /** the exact logs of one attack, comma-separated: one for a single-vector attack */
    private String exactLogId = "";

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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

    public String getExactLogId() {
        return exactLogId;
    }

    public void setExactLogId(String exactLogId) {
        this.exactLogId = exactLogId;
    }
}
