package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * The id under which a device knows a custom IP location.
 */
public class LocationDevEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkId;
    private String deviceIp;
    private Long locationId;
    private Integer idFromDev;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Integer getIdFromDev() {
        return idFromDev;
    }

    public void setIdFromDev(Integer idFromDev) {
        this.idFromDev = idFromDev;
    }
}
