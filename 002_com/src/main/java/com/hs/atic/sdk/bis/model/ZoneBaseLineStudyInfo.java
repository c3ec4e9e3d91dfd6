package com.hs.atic.sdk.bis.model;

import com.hs.atic.sdk.util.TimeTransferUtil;

/**
 * A baseline study task of a zone: how long it learns (cycle), how the learned values take effect, and when it runs (status 1: running). Times are "yyyy-MM-dd HH:mm:ss" text.
 */
public class ZoneBaseLineStudyInfo {
    private Long studyId;
    private Long zoneId;
    private String name;
    private Integer cyc;
    private Integer effectMode;
    private Integer historyHeft;
    private Boolean autoInure;
    private Integer startMode;
    private Integer stopMode;
    private String startTime;
    private String newStartTime;
    private String newEndTime;
    private String stopTime;
    private Integer status;

    public Long getStudyId() {
        return studyId;
    }

    public void setStudyId(Long studyId) {
        this.studyId = studyId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCyc() {
        return cyc;
    }

    public void setCyc(Integer cyc) {
        this.cyc = cyc;
    }

    public Integer getEffectMode() {
        return effectMode;
    }

    public void setEffectMode(Integer effectMode) {
        this.effectMode = effectMode;
    }

    public Integer getHistoryHeft() {
        return historyHeft;
    }

    public void setHistoryHeft(Integer historyHeft) {
        this.historyHeft = historyHeft;
    }

    public Boolean getAutoInure() {
        return autoInure;
    }

    public void setAutoInure(Boolean autoInure) {
        this.autoInure = autoInure;
    }

    public Integer getStartMode() {
        return startMode;
    }

    public void setStartMode(Integer startMode) {
        this.startMode = startMode;
    }

    public Integer getStopMode() {
        return stopMode;
    }

    public void setStopMode(Integer stopMode) {
        this.stopMode = stopMode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getNewStartTime() {
        return newStartTime;
    }

    public void setNewStartTime(String newStartTime) {
        this.newStartTime = newStartTime;
    }

    public String getNewEndTime() {
        return newEndTime;
    }

    public void setNewEndTime(String newEndTime) {
        this.newEndTime = newEndTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return the end, in seconds, of the study cycle (cyc days) that begins at the start time
     */
    public long getEndTime(String cycleStartTime) {
        return TimeTransferUtil.convertString2Long(cycleStartTime) + (null == cyc ? 0L : cyc * 24L * 3600L);
    }
}
