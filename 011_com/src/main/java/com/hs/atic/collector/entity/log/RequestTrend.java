package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * The rate of one request type over time.
 */
public class RequestTrend implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String requestType;
    private long logTime;
    private long requestPps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }
}
