package com.hs.vsm.secservice.ddos.model;

import java.util.Date;

/**
 * The deploy state of a filter bound to a zone (zone 0: applied globally) in one direction on one device: whether the binding and the filter definition are on the device, the error code of the last deploy and the preference used.
 */
public class FilterDeviceZoneStatusInfo {
    private Long id;
    private Long filterId;
    private Long deviceId;
    private Long zoneId;
    private int direction;
    private int gloApplyFlag;
    private Boolean deployState;
    private Boolean filterDefineState;
    private String errorCode;
    private Long filterPreference;
    private Date deployTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getGloApplyFlag() {
        return gloApplyFlag;
    }

    public void setGloApplyFlag(int gloApplyFlag) {
        this.gloApplyFlag = gloApplyFlag;
    }

    public Boolean getDeployState() {
        return deployState;
    }

    public void setDeployState(Boolean deployState) {
        this.deployState = deployState;
    }

    public Boolean getFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(Boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Long getFilterPreference() {
        return filterPreference;
    }

    public void setFilterPreference(Long filterPreference) {
        this.filterPreference = filterPreference;
    }

    public Date getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Date deployTime) {
        this.deployTime = deployTime;
    }
}
