package com.huawei.portal.model;

import java.io.Serializable;

/**
 * Portal用户可见的设备（RMI传输对象）
 */
public class DeviceBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long devId;
    private String devIp;
    private String devName;
    private int devType;

    public void setDevId(Long devId) {
        this.devId = devId;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }
}
