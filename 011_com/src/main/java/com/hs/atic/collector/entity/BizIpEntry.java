package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * An IP of a business.
 */
public class BizIpEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    private String zoneIp;

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }
}
