package com.hs.vsm.secservice.sdk.unicom.restful.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Result of a clean task start posted to the carrier platform: start_status 0 all success, 1 part
 * success, 2 all fail.
 */
public class RestCleanTaskStartResultInfo {
    @JsonProperty("command")
    private String command;
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("start_time")
    private String startTime;
    @JsonProperty("start_status")
    private String startStatus;
    @JsonProperty("start_msg")
    private String startMsg;
    @JsonProperty("clean_eq_status")
    private List<RestCleanEqStatus> cleanEqStatus;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public String getStartMsg() {
        return startMsg;
    }

    public void setStartMsg(String startMsg) {
        this.startMsg = startMsg;
    }

    public List<RestCleanEqStatus> getCleanEqStatus() {
        return cleanEqStatus;
    }

    public void setCleanEqStatus(List<RestCleanEqStatus> cleanEqStatus) {
        this.cleanEqStatus = cleanEqStatus;
    }
}
