package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A zone IP with its number of attacks.
 */
public class IpAttackCountTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long zoneId;
    private String zoneIp;
    private long attackCount;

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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }
}
