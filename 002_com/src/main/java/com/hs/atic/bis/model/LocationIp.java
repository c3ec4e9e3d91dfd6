package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * An address range of a custom IP location.
 */
public class LocationIp implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkId;
    private Long locationId;
    private String ipString;
    private String startIp;
    private String endIp;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }
}
