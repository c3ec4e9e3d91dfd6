package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * 区域IP段实体（起止地址为补全格式）
 */
public class ZoneIpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private String zoneIp;
    private Integer mask;
    private String startIp;
    private String endIp;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }
}
