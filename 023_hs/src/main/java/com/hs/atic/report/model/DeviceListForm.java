package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A device as the report pages offer it: as the system report device and as the zone report device.
 */
public class DeviceListForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String systemDeviceId;

    private String systemDeviceName;

    private String zoneDeviceId;

    private String zoneDeviceName;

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

    public String getZoneDeviceId() {
        return zoneDeviceId;
    }

    public void setZoneDeviceId(String zoneDeviceId) {
        this.zoneDeviceId = zoneDeviceId;
    }

    public String getZoneDeviceName() {
        return zoneDeviceName;
    }

    public void setZoneDeviceName(String zoneDeviceName) {
        this.zoneDeviceName = zoneDeviceName;
    }
}
