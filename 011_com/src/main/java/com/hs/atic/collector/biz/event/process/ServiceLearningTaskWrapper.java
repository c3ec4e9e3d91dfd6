package com.hs.atic.collector.biz.event.process;

/**
 * A service learning task of a device: when it starts and stops.
 */
public class ServiceLearningTaskWrapper {
    private String deviceIp;
    private long zoneId;
    private String startTime;
    private String stopTime;

    public ServiceLearningTaskWrapper() {
    }

    public ServiceLearningTaskWrapper(long zoneId, String deviceIp, String startTime, String stopTime) {
        this.deviceIp = deviceIp;
        this.zoneId = zoneId;
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
