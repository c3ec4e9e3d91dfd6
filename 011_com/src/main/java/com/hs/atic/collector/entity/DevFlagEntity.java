package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * When a device stopped and started sending logs.
 */
public class DevFlagEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String devIp;
    private int devType;
    private long stopWorkTime;
    private long startWorkTime;

    public DevFlagEntity(String devIp, int devType) {
        this.devIp = devIp;
        this.devType = devType;
    }

    @Override
    public String toString() {
        return "DevFlagEntity [devIp=" + devIp + ", devType=" + devType + ", stop=" + stopWorkTime + ", start="
            + startWorkTime + "]";
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public long getStopWorkTime() {
        return stopWorkTime;
    }

    public void setStopWorkTime(long stopWorkTime) {
        this.stopWorkTime = stopWorkTime;
    }

    public long getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(long startWorkTime) {
        this.startWorkTime = startWorkTime;
    }
}
