package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * Limit of the traffic of one location (region) towards a zone.
 */
public class ZoneIpLocationForm {
    private Integer locationAction;
    private Integer locationLimit;
    private String locationNameEn;
    private String locationNameZh;
    private Long zoneId;

    public Integer getLocationAction() {
        return locationAction;
    }

    public void setLocationAction(Integer locationAction) {
        this.locationAction = locationAction;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
