package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's DnsGraph (copied property by property from the RMI answer).
 */
public class DnsGraphForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private String domainName;

    private long logTime;

    private long requestPps;

    private long requestKbps;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public long getRequestKbps() {
        return requestKbps;
    }

    public void setRequestKbps(long requestKbps) {
        this.requestKbps = requestKbps;
    }
}
