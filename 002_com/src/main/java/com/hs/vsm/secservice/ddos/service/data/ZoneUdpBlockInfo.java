package com.hs.vsm.secservice.ddos.service.data;

/**
 * UDP block state of a zone: its name, addresses, switch and deploy state.
 */
public class ZoneUdpBlockInfo {
    private String deployState;
    private String[] ipAddress;
    private String udpBlock;
    private String zoneName;

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String[] getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String[] ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getUdpBlock() {
        return udpBlock;
    }

    public void setUdpBlock(String udpBlock) {
        this.udpBlock = udpBlock;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
