package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AnalyzeSuccessRate (copied property by property from the RMI answer).
 */
public class AnalyzeSuccessRateForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private long receiveNum;

    private long successNum;

    private int successRate;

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

    public long getReceiveNum() {
        return receiveNum;
    }

    public void setReceiveNum(long receiveNum) {
        this.receiveNum = receiveNum;
    }

    public long getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(long successNum) {
        this.successNum = successNum;
    }

    public int getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(int successRate) {
        this.successRate = successRate;
    }
}
