package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A zone with its number of attacks.
 */
public class ZoneAttackCountTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long zoneId;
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

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }
}
