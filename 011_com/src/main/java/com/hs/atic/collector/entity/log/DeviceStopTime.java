package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A time a device sent no logs.
 */
public class DeviceStopTime implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private Integer deviceType;
    private Long stopTime;
    private Long startTime;
    private int have = 1;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }
}
