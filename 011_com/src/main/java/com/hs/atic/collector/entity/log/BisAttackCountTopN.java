package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A business with its number of attacks.
 */
public class BisAttackCountTopN implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long bizId;
    private long attackCount;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }
}
