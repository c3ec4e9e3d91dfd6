package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's IpLocationTopN (copied property by property from the RMI answer).
 */
public class IpLocationTopNForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long locationId;

    private long logTime;

    private long inPps;

    private long inKbps;

    private long dropPps;

    private long dropKbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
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

    private String ipLocationName;

    public String getIpLocationName() {
        return ipLocationName;
    }

    public void setIpLocationName(String ipLocationName) {
        this.ipLocationName = ipLocationName;
    }
}
