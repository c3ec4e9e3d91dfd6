package com.hs.atic.sdk.zone.form;

import java.io.Serializable;

/**
 * 区域中待撤销部署的IP段
 */
public class ZoneUndoIpForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String zoneIp;
    private Integer mask;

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
}
