package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * An address range of a zone that lies in a VPN instance of a device (vpnType 1: included, 2: excluded).
 */
public class VpnDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private Long deviceId;
    private String vpnName;
    private Integer vpnType;
    private String startIp;
    private String endIp;
    private String ipMask;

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

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public Integer getVpnType() {
        return vpnType;
    }

    public void setVpnType(Integer vpnType) {
        this.vpnType = vpnType;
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

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }
}
