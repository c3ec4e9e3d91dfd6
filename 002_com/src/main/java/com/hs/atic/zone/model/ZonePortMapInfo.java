package com.hs.atic.zone.model;

import java.io.Serializable;
/**
 * A port map of a zone (an address, port and protocol); deleteFlag 1 marks one removed from the page but still on the devices.
 */
public class ZonePortMapInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private String ipAddress;
    private Integer ipPort;
    private String protocol;
    private boolean deployState;
    private Integer deleteFlag;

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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getIpPort() {
        return ipPort;
    }

    public void setIpPort(Integer ipPort) {
        this.ipPort = ipPort;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
