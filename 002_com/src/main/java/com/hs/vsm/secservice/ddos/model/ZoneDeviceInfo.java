package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A device of a zone, with the VPN the zone uses on it; its fields are those of ZoneDeviceForm.
 */
public class ZoneDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long deviceId;
    private String deviceIp;
    private Long id;
    private String vpnName;
    private Long zoneId;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
