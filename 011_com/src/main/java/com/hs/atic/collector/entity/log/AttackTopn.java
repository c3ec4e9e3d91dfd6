package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * An attack type with its count and drops.
 */
public class AttackTopn implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private int attackType;
    private long attackCount;
    private long dropPackets;
    private long dropKbits;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public long getAttackCount() {
        return attackCount;
    }

    public void setAttackCount(long attackCount) {
        this.attackCount = attackCount;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }
}
