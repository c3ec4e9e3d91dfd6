package com.hs.atic.bis.model;

import java.math.BigDecimal;

import java.io.Serializable;

/**
 * A custom location: its name, latitude and longitude, and its deploy status and time.
 */
public class LocationCustom implements Serializable {
    private String deployStatus;
    private Long deployTime;
    private BigDecimal latitude;
    private String locationName;
    private BigDecimal longitude;
    private Long pkId;

    private static final long serialVersionUID = 1L;

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public Long getPkId() {
        return pkId;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }
}
