package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's ZoneTopN (copied property by property from the RMI answer).
 */
public class ZoneTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long zoneId;

    private long logTime;

    private long inPps;

    private long inKbps;

    private long dropPps;

    private long dropKbps;

    private long maxInPps;

    private long maxInKbps;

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

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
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

    public long getMaxInPps() {
        return maxInPps;
    }

    public void setMaxInPps(long maxInPps) {
        this.maxInPps = maxInPps;
    }

    public long getMaxInKbps() {
        return maxInKbps;
    }

    public void setMaxInKbps(long maxInKbps) {
        this.maxInKbps = maxInKbps;
    }
}
