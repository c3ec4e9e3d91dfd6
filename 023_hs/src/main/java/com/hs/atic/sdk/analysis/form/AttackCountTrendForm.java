package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AttackCountTrend (copied property by property from the RMI answer).
 */
public class AttackCountTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private String attackType;

    private long attackCount;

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
}
