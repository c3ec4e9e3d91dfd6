package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * Limit of the traffic of one location (region) towards a zone; copied to and from ZoneIpLocationInfo, whose location
 * id and short name it carries.
 */
public class ZoneIpLocationForm {
    private Integer locationAction;
    private long locationId;
    private Integer locationLimit;
    private String locationNameEn;
    private String locationNameZh;
    private String shortName;
    private Long zoneId;

    public Integer getLocationAction() {
        return locationAction;
    }

    public void setLocationAction(Integer locationAction) {
        this.locationAction = locationAction;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public Integer getLocationLimit() {
        return locationLimit;
    }

    public void setLocationLimit(Integer locationLimit) {
        this.locationLimit = locationLimit;
    }

    public String getLocationNameEn() {
        return locationNameEn;
    }

    public void setLocationNameEn(String locationNameEn) {
        this.locationNameEn = locationNameEn;
    }

    public String getLocationNameZh() {
        return locationNameZh;
    }

    public void setLocationNameZh(String locationNameZh) {
        this.locationNameZh = locationNameZh;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
