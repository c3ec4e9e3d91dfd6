package com.hs.atic.analysis.report.integration;

import java.io.Serializable;

/**
 * A row of the integrated report's attack event top N: rank, zone, attack type, start, duration and peak;
 * the zone id and the event's time in seconds are the condition of its drill-down to the attack logs.
 */
public class MulColumnView implements Serializable {
    private static final long serialVersionUID = 1L;

    private int rank;

    private String zoneName;

    private String attackType;

    private String startTime;

    private String duration;

    private String peakPps;

    private Long zoneId;

    private Long startTimeValue;

    private Long endTimeValue;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPeakPps() {
        return peakPps;
    }

    public void setPeakPps(String peakPps) {
        this.peakPps = peakPps;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getStartTimeValue() {
        return startTimeValue;
    }

    public void setStartTimeValue(Long startTimeValue) {
        this.startTimeValue = startTimeValue;
    }

    public Long getEndTimeValue() {
        return endTimeValue;
    }

    public void setEndTimeValue(Long endTimeValue) {
        this.endTimeValue = endTimeValue;
    }
}
