package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Inbound, outbound, attack and rebound flow of a device at one time.
 */
public class FlowCompare implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long logTime;
    private long inFlow;
    private long outFlow;
    private long attackFlow;
    private long reboundFlow;
    private long maxInFlow;
    private long maxOutFlow;
    private long maxAttackFlow;
    private long replyInFlow;
    private long replyOutFlow;
    private long replyAttackFlow;
    private long replyReboundFlow;
    private long replyMaxInFlow;
    private long replyMaxOutFlow;
    private long replyMaxAttackFlow;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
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

    public long getAttackFlow() {
        return attackFlow;
    }

    public void setAttackFlow(long attackFlow) {
        this.attackFlow = attackFlow;
    }

    public long getReboundFlow() {
        return reboundFlow;
    }

    public void setReboundFlow(long reboundFlow) {
        this.reboundFlow = reboundFlow;
    }

    public long getMaxInFlow() {
        return maxInFlow;
    }

    public void setMaxInFlow(long maxInFlow) {
        this.maxInFlow = maxInFlow;
    }

    public long getMaxOutFlow() {
        return maxOutFlow;
    }

    public void setMaxOutFlow(long maxOutFlow) {
        this.maxOutFlow = maxOutFlow;
    }

    public long getMaxAttackFlow() {
        return maxAttackFlow;
    }

    public void setMaxAttackFlow(long maxAttackFlow) {
        this.maxAttackFlow = maxAttackFlow;
    }

    public long getReplyInFlow() {
        return replyInFlow;
    }

    public void setReplyInFlow(long replyInFlow) {
        this.replyInFlow = replyInFlow;
    }

    public long getReplyOutFlow() {
        return replyOutFlow;
    }

    public void setReplyOutFlow(long replyOutFlow) {
        this.replyOutFlow = replyOutFlow;
    }

    public long getReplyAttackFlow() {
        return replyAttackFlow;
    }

    public void setReplyAttackFlow(long replyAttackFlow) {
        this.replyAttackFlow = replyAttackFlow;
    }

    public long getReplyReboundFlow() {
        return replyReboundFlow;
    }

    public void setReplyReboundFlow(long replyReboundFlow) {
        this.replyReboundFlow = replyReboundFlow;
    }

    public long getReplyMaxInFlow() {
        return replyMaxInFlow;
    }

    public void setReplyMaxInFlow(long replyMaxInFlow) {
        this.replyMaxInFlow = replyMaxInFlow;
    }

    public long getReplyMaxOutFlow() {
        return replyMaxOutFlow;
    }

    public void setReplyMaxOutFlow(long replyMaxOutFlow) {
        this.replyMaxOutFlow = replyMaxOutFlow;
    }

    public long getReplyMaxAttackFlow() {
        return replyMaxAttackFlow;
    }

    public void setReplyMaxAttackFlow(long replyMaxAttackFlow) {
        this.replyMaxAttackFlow = replyMaxAttackFlow;
    }
}
