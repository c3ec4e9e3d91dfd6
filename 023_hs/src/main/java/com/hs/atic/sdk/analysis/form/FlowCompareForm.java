package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * 流量对比数据（由采集器FlowCompare拷贝而来）；应答方向数据可为空
 */
public class FlowCompareForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private long logTime;
    private long inFlow;
    private long outFlow;
    private long attackFlow;
    private long maxInFlow;
    private long maxOutFlow;
    private long maxAttackFlow;
    private Long replyInFlow;
    private Long replyOutFlow;
    private Long replyAttackFlow;
    private Long replyMaxInFlow;
    private Long replyMaxAttackFlow;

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

    public Long getReplyInFlow() {
        return replyInFlow;
    }

    public void setReplyInFlow(Long replyInFlow) {
        this.replyInFlow = replyInFlow;
    }

    public Long getReplyOutFlow() {
        return replyOutFlow;
    }

    public void setReplyOutFlow(Long replyOutFlow) {
        this.replyOutFlow = replyOutFlow;
    }

    public Long getReplyAttackFlow() {
        return replyAttackFlow;
    }

    public void setReplyAttackFlow(Long replyAttackFlow) {
        this.replyAttackFlow = replyAttackFlow;
    }

    public Long getReplyMaxInFlow() {
        return replyMaxInFlow;
    }

    public void setReplyMaxInFlow(Long replyMaxInFlow) {
        this.replyMaxInFlow = replyMaxInFlow;
    }

    public Long getReplyMaxAttackFlow() {
        return replyMaxAttackFlow;
    }

    public void setReplyMaxAttackFlow(Long replyMaxAttackFlow) {
        this.replyMaxAttackFlow = replyMaxAttackFlow;
    }
}
