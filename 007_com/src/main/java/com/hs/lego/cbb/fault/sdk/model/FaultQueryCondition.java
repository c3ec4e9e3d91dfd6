package com.hs.lego.cbb.fault.sdk.model;

import java.util.Date;

/**
 * Conditions of a fault query; a null or 0 condition is not applied.
 */
public class FaultQueryCondition {
    private Date beginTime;
    private Byte clearStatus;
    private Byte confirmStatus;
    private Date endTime;
    private String faultDefineId;
    private int faultStatus;
    private int fromIndex;
    private int pageSize;
    private int queryStep;
    private Byte[] severity;
    private String sortField;
    private String sortType;
    private String source;
    private Byte sourceType;
    private int start;
    private long userID;
    private Long zoneId = 0L;

    public Date getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Date beginTime) {
        this.beginTime = beginTime;
    }

    public Byte getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(Byte clearStatus) {
        this.clearStatus = clearStatus;
    }

    public Byte getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Byte confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    public int getFaultStatus() {
        return faultStatus;
    }

    public void setFaultStatus(int faultStatus) {
        this.faultStatus = faultStatus;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getQueryStep() {
        return queryStep;
    }

    public void setQueryStep(int queryStep) {
        this.queryStep = queryStep;
    }

    public Byte[] getSeverity() {
        return severity;
    }

    public void setSeverity(Byte[] severity) {
        this.severity = severity;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Byte getSourceType() {
        return sourceType;
    }

    public void setSourceType(Byte sourceType) {
        this.sourceType = sourceType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
