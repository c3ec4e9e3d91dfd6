package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A stored service of a zone on one device (or of a template); its fields are those of ZoneServiceForm.
 */
public class ZoneServiceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String appSubType;
    private String appType;
    private String description;
    private Long deviceId;
    private String deviceName;
    private Integer direction;
    private String ipList;
    private Long pkid;
    private String portList;
    private Integer portType;
    private String protocol;
    private Integer protocolNum;
    private String serviceName;
    private int serviceType;
    private Long zoneId;
    private Boolean deployState;
    private Long deployedCrc;
    private String deviceIp;
    private Long serviceGroupId;
    private Long currentCrc;

    public String getAppSubType() {
        return appSubType;
    }

    public void setAppSubType(String appSubType) {
        this.appSubType = appSubType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getIpList() {
        return ipList;
    }

    public void setIpList(String ipList) {
        this.ipList = ipList;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getPortList() {
        return portList;
    }

    public void setPortList(String portList) {
        this.portList = portList;
    }

    public Integer getPortType() {
        return portType;
    }

    public void setPortType(Integer portType) {
        this.portType = portType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public Integer getProtocolNum() {
        return protocolNum;
    }

    public void setProtocolNum(Integer protocolNum) {
        this.protocolNum = protocolNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Long getDeployedCrc() {
        return deployedCrc;
    }

    public void setDeployedCrc(Long deployedCrc) {
        this.deployedCrc = deployedCrc;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Long getServiceGroupId() {
        return serviceGroupId;
    }

    public void setServiceGroupId(Long serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    public Long getCurrentCrc() {
        return currentCrc;
    }

    public void setCurrentCrc(Long currentCrc) {
        this.currentCrc = currentCrc;
    }
}
