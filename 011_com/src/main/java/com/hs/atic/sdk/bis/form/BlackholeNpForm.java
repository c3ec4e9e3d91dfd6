package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * The black-hole NP settings that the web platform sends to a collector.
 */
public class BlackholeNpForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private String deviceIp;
    private String npIp;
    private int timeLong;
    private int blackholeThreshold;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

    public int getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }

    public int getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(int blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }
}
