package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * A manual defence that a zone starts against one attack on one device: the attacked address and
 * port, the attack type, and the zone's service (custom or default) it belongs to.
 */
public class ManualDefendForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ip;

    private Integer port;

    private Integer attackType;

    private Long zoneId;

    private String zoneName;

    private Long deviceId;

    private Long serviceId;

    private String serviceName;

    private boolean isCustom;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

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

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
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

    public boolean isIsCustom() {
        return isCustom;
    }

    public void setIsCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }
}
