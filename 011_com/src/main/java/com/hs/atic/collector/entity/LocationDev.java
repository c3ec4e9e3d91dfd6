package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * The location that a device's location id stands for.
 */
public class LocationDev implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String deviceIp;
    private long idFromDev;
    private long locationId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public long getIdFromDev() {
        return idFromDev;
    }

    public void setIdFromDev(long idFromDev) {
        this.idFromDev = idFromDev;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }
}
