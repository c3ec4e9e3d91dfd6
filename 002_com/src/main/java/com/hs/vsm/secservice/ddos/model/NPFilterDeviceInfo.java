package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * A device an NP filter is to be deployed on.
 */
public class NPFilterDeviceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long filterId;
    private Long deviceId;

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
}
