package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AppFlow (copied property by property from the RMI answer).
 */
public class AppFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long bizId;

    private String bizType;

    private long logTime;

    private long pps;

    private long kbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }
}
