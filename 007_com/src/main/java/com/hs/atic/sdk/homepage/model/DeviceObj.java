package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.List;

/**
 * 需要监控接口流量的设备及其接口索引
 */
public class DeviceObj implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private List<Integer> ifIndex;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public List<Integer> getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(List<Integer> ifIndex) {
        this.ifIndex = ifIndex;
    }
}
