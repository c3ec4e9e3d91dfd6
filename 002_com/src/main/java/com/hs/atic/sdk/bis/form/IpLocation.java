package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * IP地域库中的一个地域（国家或地区）
 */
public class IpLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private long locationId;
    private long locationMask;
    private String locationType;
    private String locationNameZh;
    private String locationNameEn;
    private String shortName;
    private BigDecimal longitude;
    private BigDecimal latitude;
    private boolean country;

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getLocationMask() {
        return locationMask;
    }

    public void setLocationMask(long locationMask) {
        this.locationMask = locationMask;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getLocationNameZh() {
        return locationNameZh;
    }

    public void setLocationNameZh(String locationNameZh) {
        this.locationNameZh = locationNameZh;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public boolean isCountry() {
        return country;
    }

    public void setCountry(boolean country) {
        this.country = country;
    }
}
