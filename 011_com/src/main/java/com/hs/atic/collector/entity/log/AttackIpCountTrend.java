package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * The number of attacked IPs over time.
 */
public class AttackIpCountTrend implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long logTime;
    private long ipCount;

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

    public long getIpCount() {
        return ipCount;
    }

    public void setIpCount(long ipCount) {
        this.ipCount = ipCount;
    }
}
