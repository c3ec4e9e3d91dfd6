package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * Attacks of one type over time.
 */
public class AttackTrend implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long logTime;
    private String attackType;
    private long attackCount;
    private long dropPps;
    private long dropKbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }
}
