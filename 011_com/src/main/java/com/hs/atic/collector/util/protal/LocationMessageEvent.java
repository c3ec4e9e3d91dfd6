package com.hs.atic.collector.util.protal;

import java.io.Serializable;

/**
 * The names and coordinates of one location.
 */
public class LocationMessageEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    private long locationId;
    private long locationMark;
    private String chineseName;
    private String englishName;
    private String shortName;
    private String longitude;
    private String latitude;

    public LocationMessageEvent(long locationId, String chineseName, String englishName, String longitude,
        String latitude) {
        this.locationId = locationId;
        this.chineseName = chineseName;
        this.englishName = englishName;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getLocationMark() {
        return locationMark;
    }

    public void setLocationMark(long locationMark) {
        this.locationMark = locationMark;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
