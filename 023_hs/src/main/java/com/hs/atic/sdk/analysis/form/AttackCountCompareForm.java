package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AttackCountCompare (copied property by property from the RMI answer).
 */
public class AttackCountCompareForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private long abnormalCount;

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

    public long getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(long abnormalCount) {
        this.abnormalCount = abnormalCount;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }
}
