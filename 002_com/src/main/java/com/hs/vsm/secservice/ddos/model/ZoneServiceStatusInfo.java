package com.hs.vsm.secservice.ddos.model;

import java.util.Date;

public class ZoneServiceStatusInfo {
    private Long id;
    private Long deployCrc;
    private Boolean deployState;
    private Date deployTime;
    private Long deviceId;
    private String protocol;
    private Long serviceId;
    private String serviceName;
    private Integer serviceType;
    private Long zoneId;

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Date getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Date deployTime) {
        this.deployTime = deployTime;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public Long getDeployCrc() {
        return deployCrc;
    }

    public void setDeployCrc(Long deployCrc) {
        this.deployCrc = deployCrc;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
