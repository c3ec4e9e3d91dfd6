package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * A filter defined on a device in one direction, and the state of that definition.
 */
public class FilterDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long filterId;
    private Long deviceId;
    private int direction;
    private String deployState;
    private String errorCode;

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

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
