package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * IP流量TopN数据（由采集器IpTopN拷贝而来）
 */
public class IpTopNForm extends TopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long zoneId;
    private String zoneIp;
    private Long pps;
    private Long kbps;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Long getPps() {
        return pps;
    }

    public void setPps(Long pps) {
        this.pps = pps;
    }

    public Long getKbps() {
        return kbps;
    }

    public void setKbps(Long kbps) {
        this.kbps = kbps;
    }

    /** the collector's inbound packet rate (IpTopN.inPps) is the IP's pps */
    public void setInPps(long inPps) {
        this.pps = inPps;
    }

    /** the collector's inbound rate (IpTopN.inKbps) is the IP's kbps */
    public void setInKbps(long inKbps) {
        this.kbps = inKbps;
    }
}
