package com.hs.atic.sdk.bis.unicom.entity;

import java.util.Map;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One clean log uploaded to the carrier platform: the traffic of a protected IP on a clean device
 * during one statistics period, with its task.
 */
public class CleanLogObject {
    @JsonProperty("task_id")
    private String taskId;
    @JsonProperty("clean_eq_ip")
    private String cleanEqIp;
    @JsonProperty("protect_ip")
    private String protectIp;
    @JsonProperty("stat_time")
    private String statTime;
    @JsonProperty("stat_duration")
    private long statDuration;
    @JsonProperty("in_flow")
    private long inFlow;
    @JsonProperty("out_flow")
    private long outFlow;
    @JsonProperty("attack_src_ip_top")
    private Map<String, Long> attackSrcIpTop;
    @JsonProperty("attack_types")
    private Map<Integer, Long> attackTypes;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getCleanEqIp() {
        return cleanEqIp;
    }

    public void setCleanEqIp(String cleanEqIp) {
        this.cleanEqIp = cleanEqIp;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public String getStatTime() {
        return statTime;
    }

    public void setStatTime(String statTime) {
        this.statTime = statTime;
    }

    public long getStatDuration() {
        return statDuration;
    }

    public void setStatDuration(long statDuration) {
        this.statDuration = statDuration;
    }

    public long getInFlow() {
        return inFlow;
    }

    public void setInFlow(long inFlow) {
        this.inFlow = inFlow;
    }

    public long getOutFlow() {
        return outFlow;
    }

    public void setOutFlow(long outFlow) {
        this.outFlow = outFlow;
    }

    public Map<String, Long> getAttackSrcIpTop() {
        return attackSrcIpTop;
    }

    public void setAttackSrcIpTop(Map<String, Long> attackSrcIpTop) {
        this.attackSrcIpTop = attackSrcIpTop;
    }

    public Map<Integer, Long> getAttackTypes() {
        return attackTypes;
    }

    public void setAttackTypes(Map<Integer, Long> attackTypes) {
        this.attackTypes = attackTypes;
    }
}
