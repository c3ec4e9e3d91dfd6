package com.hs.atic.sdk.bis.unicom.entity;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Upload command carrying up to 100 clean logs of one task.
 */
public class CleanLogCommandObject {
    @JsonProperty("command")
    private String command;
    @JsonProperty("logs")
    private List<CleanLogObject> logs;

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public List<CleanLogObject> getLogs() {
        return logs;
    }

    public void setLogs(List<CleanLogObject> logs) {
        this.logs = logs;
    }
}
