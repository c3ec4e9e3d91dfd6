package com.hs.atic.sdk.bis.form;

/**
 * The baseline study settings the batch page applies to several zones (zoneIds, comma separated).
 */
public class BaseLineStudyFormBatch {
    private String zoneIds;
    private Integer zoneSelectedNum;
    private Integer startedBaselineZoneNum;
    private Integer cyc;
    private Integer effectMode;
    private Integer historyHeft;
    private Boolean autoInure;
    private Boolean max;
    private String startTime;
    private String stopTime;
    private Integer status;

    public String getZoneIds() {
        return zoneIds;
    }

    public void setZoneIds(String zoneIds) {
        this.zoneIds = zoneIds;
    }

    public Integer getZoneSelectedNum() {
        return zoneSelectedNum;
    }

    public void setZoneSelectedNum(Integer zoneSelectedNum) {
        this.zoneSelectedNum = zoneSelectedNum;
    }

    public Integer getStartedBaselineZoneNum() {
        return startedBaselineZoneNum;
    }

    public void setStartedBaselineZoneNum(Integer startedBaselineZoneNum) {
        this.startedBaselineZoneNum = startedBaselineZoneNum;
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

    public Boolean getMax() {
        return max;
    }

    public void setMax(Boolean max) {
        this.max = max;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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
}
