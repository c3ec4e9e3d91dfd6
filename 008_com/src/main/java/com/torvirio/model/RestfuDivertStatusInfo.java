package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 北向接口：一台设备上的引流状态
 */
public class RestfuDivertStatusInfo {

    @JsonProperty("device_name")
    private String deviceName;

    @JsonProperty("message")
    private String message;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
