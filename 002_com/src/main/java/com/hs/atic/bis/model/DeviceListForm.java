package com.hs.atic.bis.model;

public class DeviceListForm {
    private String systemDeviceId;
    private String systemDeviceName;

    public String getSystemDeviceId() {
        return systemDeviceId;
    }

    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }

    public String getSystemDeviceName() {
        return systemDeviceName;
    }

    public void setSystemDeviceName(String systemDeviceName) {
        this.systemDeviceName = systemDeviceName;
    }
}
