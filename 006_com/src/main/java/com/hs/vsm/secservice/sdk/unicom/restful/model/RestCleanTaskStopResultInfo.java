package com.hs.vsm.secservice.sdk.unicom.restful.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Result of a clean task stop posted to the carrier platform: stop_status 0 all success, 1 part
 * success, 2 all fail.
 */
public class RestCleanTaskStopResultInfo {
    @JsonProperty("command")
    private String command;
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("stop_time")
    private String stopTime;
    @JsonProperty("stop_status")
    private String stopStatus;
    @JsonProperty("stop_msg")
    private String stopMsg;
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

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(String stopStatus) {
        this.stopStatus = stopStatus;
    }

    public String getStopMsg() {
        return stopMsg;
    }

    public void setStopMsg(String stopMsg) {
        this.stopMsg = stopMsg;
    }

    public List<RestCleanEqStatus> getCleanEqStatus() {
        return cleanEqStatus;
    }

    public void setCleanEqStatus(List<RestCleanEqStatus> cleanEqStatus) {
        this.cleanEqStatus = cleanEqStatus;
    }
}
