package com.hs.vsm.common.ireport.model;

import java.io.Serializable;

/**
 * Who gets the mail of a report task's condition (table t_atic_report_email_info): the zone's contacts and other addresses.
 */
public class ReportEmailInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer taskId;

    private Integer conditionId;

    private String authId;

    private Long zoneId;

    private String emailInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getEmailInfo() {
        return emailInfo;
    }

    public void setEmailInfo(String emailInfo) {
        this.emailInfo = emailInfo;
    }
}
