package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A run of a report task as its result page shows it: report, start, cost in seconds and state (0 done, 1 failed, 2 running).
 */
public class TaskLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer pkId;

    private String reportName;

    private String resultInfo;

    private String runTime;

    private long costTime;

    private int state;

    public Integer getPkId() {
        return pkId;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
