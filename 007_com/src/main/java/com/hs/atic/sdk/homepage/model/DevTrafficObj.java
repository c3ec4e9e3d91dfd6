package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * 设备接口流量：采集时为累计计数，计算后为速率（kbps、pps）
 */
public class DevTrafficObj implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    /**
     * 接口索引，-1为设备所有接口合计
     */
    private Integer ifIndex;

    private String ifName;

    /**
     * 接口状态（ifOperStatus）
     */
    private int ifStatus;

    /**
     * 采集时间，毫秒
     */
    private long monitorTime;

    /**
     * 0设备合计，1单接口
     */
    private int trafficType;

    private long inKbps;

    private long inPps;

    private long outKbps;

    private long outPps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public int getIfStatus() {
        return ifStatus;
    }

    public void setIfStatus(int ifStatus) {
        this.ifStatus = ifStatus;
    }

    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }

    public int getTrafficType() {
        return trafficType;
    }

    public void setTrafficType(int trafficType) {
        this.trafficType = trafficType;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getOutKbps() {
        return outKbps;
    }

    public void setOutKbps(long outKbps) {
        this.outKbps = outKbps;
    }

    public long getOutPps() {
        return outPps;
    }

    public void setOutPps(long outPps) {
        this.outPps = outPps;
    }
}
