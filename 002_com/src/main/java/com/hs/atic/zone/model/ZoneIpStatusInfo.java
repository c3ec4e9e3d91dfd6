package com.hs.atic.zone.model;

public class ZoneIpStatusInfo {
    private Long id;
    private Boolean deployState;
    private Long deviceId;
    private Long ipId;

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getIpId() {
        return ipId;
    }

    public void setIpId(Long ipId) {
        this.ipId = ipId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
