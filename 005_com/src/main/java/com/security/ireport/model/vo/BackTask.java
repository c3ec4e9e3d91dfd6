package com.security.ireport.model.vo;

/**
 * A report that runs in the background: its session, name, conditions, state and times (ms).
 */
public class BackTask {
    private long createDate;
    private String reportName;
    private long endDate;
    private String reportCondition;
    private Long sessionId;
    private int state;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getReportCondition() {
        return reportCondition;
    }

    public void setReportCondition(String reportCondition) {
        this.reportCondition = reportCondition;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
