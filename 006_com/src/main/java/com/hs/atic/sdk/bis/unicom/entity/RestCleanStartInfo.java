package com.hs.atic.sdk.bis.unicom.entity;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON body (form parameter Content) of POST unicom/divert/start.
 */
public class RestCleanStartInfo {
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("command")
    private String command;
    @JsonProperty("protect_ips")
    private List<String> protectIPs;
    @JsonProperty("protect_detail")
    private List<RestCleanStartProtectDetailInfo> protectDetail;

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

    public List<String> getProtectIPs() {
        return protectIPs;
    }

    public void setProtectIPs(List<String> protectIPs) {
        this.protectIPs = protectIPs;
    }

    public List<RestCleanStartProtectDetailInfo> getProtectDetail() {
        return protectDetail;
    }

    public void setProtectDetail(List<RestCleanStartProtectDetailInfo> protectDetail) {
        this.protectDetail = protectDetail;
    }
}
