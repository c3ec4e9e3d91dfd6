package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's AttackExactFlow (copied property by property from the RMI answer).
 */
public class AttackExactFlowForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private long logTime;

    private String deviceIp;

    private String zoneIp;

    private long attackPps;

    private long attackKbps;

    private long inPps;

    private long inKbps;

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getAttackPps() {
        return attackPps;
    }

    public void setAttackPps(long attackPps) {
        this.attackPps = attackPps;
    }

    public long getAttackKbps() {
        return attackKbps;
    }

    public void setAttackKbps(long attackKbps) {
        this.attackKbps = attackKbps;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }
}
