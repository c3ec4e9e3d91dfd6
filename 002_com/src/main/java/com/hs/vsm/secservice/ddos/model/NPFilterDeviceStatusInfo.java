package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * The deploy state of an NP filter on one device, with the error of the last deploy.
 */
public class NPFilterDeviceStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long filterId;
    private Long deviceId;
    /** SUCCESS or FAILED */
    private String deployState;
    private String errorCode;
    private String errorParam;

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

    public String getErrorParam() {
        return errorParam;
    }

    public void setErrorParam(String errorParam) {
        this.errorParam = errorParam;
    }
}
