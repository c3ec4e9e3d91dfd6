package com.hs.lego.cbb.task.sdk.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A scheduled task (table T_Task): its type, status, schedule (base time, period, period type,
 * number of periods) and its results.
 */
public class Task implements Serializable {
    private static final long serialVersionUID = 2171634902453196437L;

    private Long taskId;

    private String taskName;

    private TaskType taskType;

    private Integer taskLevel;

    private Integer taskStatus;

    private Integer executeType;

    private Integer taskCategory;

    private Date baseTime;

    private Integer period;

    private Integer periodType;

    private Integer periodtimes = 0;

    private Date nextTime;

    private Date preTime;

    private Date createTime;

    private Date lastModifyTime;

    private Long createUser;

    private Boolean isNotifyFail;

    private Boolean isNotifySuccess;

    private Boolean isSendMail;

    private Boolean isSendNote;

    private Set<TaskResult> results = new HashSet<TaskResult>();

    private TaskParameter parameter;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public void setTaskType(TaskType taskType) {
        this.taskType = taskType;
    }

    public Integer getTaskLevel() {
        return taskLevel;
    }

    public void setTaskLevel(Integer taskLevel) {
        this.taskLevel = taskLevel;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getExecuteType() {
        return executeType;
    }

    public void setExecuteType(Integer executeType) {
        this.executeType = executeType;
    }

    public Integer getTaskCategory() {
        return taskCategory;
    }

    public void setTaskCategory(Integer taskCategory) {
        this.taskCategory = taskCategory;
    }

    public Date getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(Date baseTime) {
        this.baseTime = baseTime;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getPeriodType() {
        return periodType;
    }

    public void setPeriodType(Integer periodType) {
        this.periodType = periodType;
    }

    public Integer getPeriodtimes() {
        return periodtimes;
    }

    public void setPeriodtimes(Integer periodtimes) {
        this.periodtimes = periodtimes;
    }

    public Date getNextTime() {
        return nextTime;
    }

    public void setNextTime(Date nextTime) {
        this.nextTime = nextTime;
    }

    public Date getPreTime() {
        return preTime;
    }

    public void setPreTime(Date preTime) {
        this.preTime = preTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public Long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }

    public Boolean getIsNotifyFail() {
        return isNotifyFail;
    }

    public void setIsNotifyFail(Boolean isNotifyFail) {
        this.isNotifyFail = isNotifyFail;
    }

    public Boolean getIsNotifySuccess() {
        return isNotifySuccess;
    }

    public void setIsNotifySuccess(Boolean isNotifySuccess) {
        this.isNotifySuccess = isNotifySuccess;
    }

    public Boolean getIsSendMail() {
        return isSendMail;
    }

    public void setIsSendMail(Boolean isSendMail) {
        this.isSendMail = isSendMail;
    }

    public Boolean getIsSendNote() {
        return isSendNote;
    }

    public void setIsSendNote(Boolean isSendNote) {
        this.isSendNote = isSendNote;
    }

    public Set<TaskResult> getResults() {
        return results;
    }

    public void setResults(Set<TaskResult> results) {
        this.results = results;
    }

    public TaskParameter getParameter() {
        return parameter;
    }

    public void setParameter(TaskParameter parameter) {
        this.parameter = parameter;
    }
}
