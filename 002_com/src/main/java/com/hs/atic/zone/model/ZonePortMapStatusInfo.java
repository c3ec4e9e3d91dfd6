package com.hs.atic.zone.model;

public class ZonePortMapStatusInfo {
    private Long id;
    private Boolean deployState;
    private Long deviceId;
    private Long portMapId;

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

    public Long getPortMapId() {
        return portMapId;
    }

    public void setPortMapId(Long portMapId) {
        this.portMapId = portMapId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
