package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * The NFA policy of one attack type (its name) for a zone service or template: whether it is on, and its pps and bps thresholds with their units.
 */
public class NfaPolicyForm {
    private Long pkid;
    private String name;
    private Long serviceId;
    private Long zoneId;
    private Integer direction;
    private Boolean enable;
    private Boolean ppsEnable;
    private Integer ppsThreshold;
    private String ppsUnit;
    private Boolean bpsEnable;
    private Integer bpsThreshold;
    private String bpsUnit;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Boolean getPpsEnable() {
        return ppsEnable;
    }

    public void setPpsEnable(Boolean ppsEnable) {
        this.ppsEnable = ppsEnable;
    }

    public Integer getPpsThreshold() {
        return ppsThreshold;
    }

    public void setPpsThreshold(Integer ppsThreshold) {
        this.ppsThreshold = ppsThreshold;
    }

    public String getPpsUnit() {
        return ppsUnit;
    }

    public void setPpsUnit(String ppsUnit) {
        this.ppsUnit = ppsUnit;
    }

    public Boolean getBpsEnable() {
        return bpsEnable;
    }

    public void setBpsEnable(Boolean bpsEnable) {
        this.bpsEnable = bpsEnable;
    }

    public Integer getBpsThreshold() {
        return bpsThreshold;
    }

    public void setBpsThreshold(Integer bpsThreshold) {
        this.bpsThreshold = bpsThreshold;
    }

    public String getBpsUnit() {
        return bpsUnit;
    }

    public void setBpsUnit(String bpsUnit) {
        this.bpsUnit = bpsUnit;
    }
}
