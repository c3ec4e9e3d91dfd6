package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * Number of devices of a main type.
 */
public class MainDeviceTypeState implements Serializable {
    private static final long serialVersionUID = -5177342601224893340L;

    private String mainDeviceTypeName;

    private Long deviceCount;

    public String getMainDeviceTypeName() {
        return mainDeviceTypeName;
    }

    public void setMainDeviceTypeName(String mainDeviceTypeName) {
        this.mainDeviceTypeName = mainDeviceTypeName;
    }

    public Long getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(Long deviceCount) {
        this.deviceCount = deviceCount;
    }
}
