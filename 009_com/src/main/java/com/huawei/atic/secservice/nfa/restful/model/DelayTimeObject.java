package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * NFA的异常延时配置（conf_type为abn_delay）的数据：异常开始与结束前等待的分钟数
 */
public class DelayTimeObject implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("start_delay")
    private int startDelay;

    @JsonProperty("end_delay")
    private int endDelay;

    public int getStartDelay() {
        return startDelay;
    }

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public int getEndDelay() {
        return endDelay;
    }

    public void setEndDelay(int endDelay) {
        this.endDelay = endDelay;
    }
}
