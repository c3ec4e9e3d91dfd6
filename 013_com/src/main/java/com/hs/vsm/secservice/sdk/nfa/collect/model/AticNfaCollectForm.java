package com.hs.vsm.secservice.sdk.nfa.collect.model;

/**
 * 页面显示的采集任务，时间另有格式化后的文本
 */
public class AticNfaCollectForm extends AticNfaCollect {

    private static final long serialVersionUID = 1L;

    private String startTimeStr;

    private String endTimeStr;

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
}
