package com.hs.vsm.secservice.ddos.model;

/**
 * Stored limit of the traffic of one location (region) towards a zone.
 */
public class ZoneIpLocationInfo {
    private Long id;
    /** what the devices do with the location's traffic (IpLocationUtil.locationAction) */
    private Integer locationAction;
    private long locationId;
    private Integer locationLimit;
    private String locationNameEn;
    private String locationNameZh;
    private String shortName;
    private Long zoneId;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLocationAction() {
        return locationAction;
    }

    public void setLocationAction(Integer locationAction) {
        this.locationAction = locationAction;
    }
}
