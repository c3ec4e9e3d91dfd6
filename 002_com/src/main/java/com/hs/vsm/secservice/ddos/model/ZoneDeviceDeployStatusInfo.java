package com.hs.vsm.secservice.ddos.model;

import java.util.Date;

/**
 * Result of the last deploy of a zone's policy (deployType 1 or 3) to one device: success, error key and parameters, time.
 */
public class ZoneDeviceDeployStatusInfo {
    private Boolean deployState;
    private Integer deployType;
    private Long deviceId;
    private String errorMsgKey;
    private String errorParam;
    private Long id;
    private Date deployTime;
    private boolean hasChange;
    private Long zoneId;

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDeployType() {
        return deployType;
    }

    public void setDeployType(Integer deployType) {
        this.deployType = deployType;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Date deployTime) {
        this.deployTime = deployTime;
    }

    public boolean isHasChange() {
        return hasChange;
    }

    public boolean getHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
