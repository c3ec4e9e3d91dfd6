package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;

/**
 * The web side of the collector's AnalyzeSuccessRateCondition (copied property by property from the RMI answer).
 */
public class AnalyzeSuccessRateConditionForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> deviceIpList;

    private Integer deviceType;

    private Long zoneId;

    private String zoneIp;

    private List<Long> zoneIdList;

    private Long sessionId;

    private Long startTime;

    private Long endTime;

    private int timeSpanType;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getTimeSpanType() {
        return timeSpanType;
    }

    public void setTimeSpanType(int timeSpanType) {
        this.timeSpanType = timeSpanType;
    }
}
