package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's ConnCompare (copied property by property from the RMI answer).
 */
public class ConnCompareForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private long curCon;

    private long increaseCon;

    private long requestPps;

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

    public long getCurCon() {
        return curCon;
    }

    public void setCurCon(long curCon) {
        this.curCon = curCon;
    }

    public long getIncreaseCon() {
        return increaseCon;
    }

    public void setIncreaseCon(long increaseCon) {
        this.increaseCon = increaseCon;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }
}
