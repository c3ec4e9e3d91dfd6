package com.hs.atic.sdk.bis.unicom.entity;

/**
 * One operation record of a clean task: a request (cleanStart/cleanStop) or a step on a clean
 * device (cleanTaskStart/cleanTaskStop). Status 0 success, 1 failure.
 */
public class TaskOperateUnicomEntity {
    private Long id;
    private String taskId;
    private String command;
    private String protectIp;
    private String cleanEq;
    private long executTime;
    private int status;
    private int errorCode;
    private String detail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public String getCleanEq() {
        return cleanEq;
    }

    public void setCleanEq(String cleanEq) {
        this.cleanEq = cleanEq;
    }

    public long getExecutTime() {
        return executTime;
    }

    public void setExecutTime(long executTime) {
        this.executTime = executTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
