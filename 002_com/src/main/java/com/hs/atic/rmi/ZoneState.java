package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * The defence state that a collector reports for a zone on one device.
 */
public class ZoneState implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private String deviceIp;
    private Integer state;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
