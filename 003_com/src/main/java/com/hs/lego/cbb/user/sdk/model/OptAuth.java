package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

/**
 * An operation (right) as the pages and services see it.
 */
public class OptAuth implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long optID;

    private String serialNumber;

    private String optName;

    private String url;

    private boolean master;

    public Long getOptID() {
        return optID;
    }

    public void setOptID(Long optID) {
        this.optID = optID;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
