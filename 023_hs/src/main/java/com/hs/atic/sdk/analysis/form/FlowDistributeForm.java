package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's FlowDistributing (copied property by property from the RMI answer).
 */
public class FlowDistributeForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private long logTime;

    private long total;

    private long tcp;

    private long udp;

    private long icmp;

    private long other;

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

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTcp() {
        return tcp;
    }

    public void setTcp(long tcp) {
        this.tcp = tcp;
    }

    public long getUdp() {
        return udp;
    }

    public void setUdp(long udp) {
        this.udp = udp;
    }

    public long getIcmp() {
        return icmp;
    }

    public void setIcmp(long icmp) {
        this.icmp = icmp;
    }

    public long getOther() {
        return other;
    }

    public void setOther(long other) {
        this.other = other;
    }
}
