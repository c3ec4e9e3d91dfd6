package com.hs.atic.collector.entity.blackhole;

import java.io.Serializable;

/**
 * A black-hole command to send to a device through its NP.
 */
public class ConfigBlackholeNpEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String deviceIp;
    private String npIp;
    private String zoneIp;
    private int timeLong;
    private int blackholeThreshold;
    private boolean add;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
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

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
