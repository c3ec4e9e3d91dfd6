package com.hs.vsm.secservice.sdk.frame.model;

/**
 * The device a deployment runs on. Two LogicDev of the same device id are equal, so that the deploy maps keep one
 * entry per device.
 */
public class LogicDev {

    private Long deviceId;

    private int devType;

    private String devName;

    public LogicDev(Long deviceId, int devType, String devName) {
        this.deviceId = deviceId;
        this.devType = devType;
        this.devName = devName;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public int getDevType() {
        return devType;
    }

    public String getDevName() {
        return devName;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LogicDev && String.valueOf(deviceId).equals(String.valueOf(((LogicDev) obj).deviceId));
    }

    @Override
    public int hashCode() {
        return String.valueOf(deviceId).hashCode();
    }
}
