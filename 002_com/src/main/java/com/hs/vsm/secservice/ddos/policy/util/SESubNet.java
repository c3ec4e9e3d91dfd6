package com.hs.vsm.secservice.ddos.policy.util;

/**
 * An address range as the numbers of its first and last address, with its type (0 for the ranges that are
 * split and united).
 */
public class SESubNet {
    private final Long startIp;

    private final Long endIp;

    private final int type;

    public SESubNet(Long startIp, Long endIp, int type) {
        this.startIp = startIp;
        this.endIp = endIp;
        this.type = type;
    }

    public Long getStartIp() {
        return startIp;
    }

    public Long getEndIp() {
        return endIp;
    }

    public int getType() {
        return type;
    }
}
