package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * 设备类型、软件版本与操作系统版本，用于查询设备能力
 */
public class DeviceTypeInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String devType;
    private String devVersion;
    private String devOSVersion;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getDevVersion() {
        return devVersion;
    }

    public void setDevVersion(String devVersion) {
        this.devVersion = devVersion;
    }

    public String getDevOSVersion() {
        return devOSVersion;
    }

    public void setDevOSVersion(String devOSVersion) {
        this.devOSVersion = devOSVersion;
    }
}
