package com.hs.atic.collector.biz.event.nfa;

import java.io.Serializable;

/**
 * The rates of one attack source that an NFA device reports.
 */
public class NfaAttackSrcFlow implements Serializable {
    private static final long serialVersionUID = 1L;

    private String attackSrcIp;
    private long pps;
    private long kbps;

    public String getAttackSrcIp() {
        return attackSrcIp;
    }

    public void setAttackSrcIp(String attackSrcIp) {
        this.attackSrcIp = attackSrcIp;
    }

    public long getPps() {
        return pps;
    }

    public void setPps(long pps) {
        this.pps = pps;
    }

    public long getKbps() {
        return kbps;
    }

    public void setKbps(long kbps) {
        this.kbps = kbps;
    }
}
