package com.hs.vsm.ireportadapter.model;

import java.util.Objects;

/**
 * A scheduled report to mail: the report task, its condition, the owner's auth id and the report
 * text. Two forms for the same task, condition, owner and text are equal, so the mail queue holds
 * each once.
 */
public class SendEmailForm {
    private String authId;

    private int taskId;

    private int conditionId;

    private String reportInfo;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getConditionId() {
        return conditionId;
    }

    public void setConditionId(int conditionId) {
        this.conditionId = conditionId;
    }

    public String getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SendEmailForm)) {
            return false;
        }
        SendEmailForm other = (SendEmailForm) obj;
        return taskId == other.taskId && conditionId == other.conditionId && Objects.equals(authId, other.authId)
                && Objects.equals(reportInfo, other.reportInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(authId, taskId, conditionId, reportInfo);
    }
}
