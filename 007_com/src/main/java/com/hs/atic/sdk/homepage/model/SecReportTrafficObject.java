package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * 安全报告中区域的入、出流量
 */
public class SecReportTrafficObject implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private int deviceType;
    private int direction;
    private String zoneIp;
    private Long logTime;
    private long inPps;
    private long inKbps;
    private long outPps;
    private long outKbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getLogTime() {
        return logTime;
    }

    public void setLogTime(Long logTime) {
        this.logTime = logTime;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getOutPps() {
        return outPps;
    }

    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }

    public long getOutKbps() {
        return outKbps;
    }

    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }
}
