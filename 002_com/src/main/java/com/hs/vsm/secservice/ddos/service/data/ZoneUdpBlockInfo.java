package com.hs.vsm.secservice.ddos.service.data;

/**
 * UDP block state of an outbound zone, as ZoneDeviceDeployStatusDao.queryAllZonesUDPBlock reads it:
 * one value per device of the zone, comma separated, in udpBlock, ipAddress, deployState and detail
 * ("address_error").
 */
public class ZoneUdpBlockInfo {
    private Long zoneId;
    private String zoneName;
    private String zoneDesc;
    private String udpBlock;
    private String ipAddress;
    private String deployState;
    private String detail;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public String getUdpBlock() {
        return udpBlock;
    }

    public void setUdpBlock(String udpBlock) {
        this.udpBlock = udpBlock;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
