package com.hs.atic.sdk.bis.unicom.entity;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON body (form parameter Content) of POST unicom/divert/stop.
 */
public class RestCleanStopInfo {
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("command")
    private String command;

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
}
