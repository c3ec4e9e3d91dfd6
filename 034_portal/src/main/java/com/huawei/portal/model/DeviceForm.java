package com.huawei.portal.model;

/**
 * A device of the zone as the portal lists it: a cleaning (deviceType 0) or detecting (1) device,
 * with the type's text (devType).
 */
public class DeviceForm
{
    private String devIp;

    private String devName;

    private String devType;

    private int deviceType;

    public String getDevIp()
    {
        return devIp;
    }

    public void setDevIp(String devIp)
    {
        this.devIp = devIp;
    }

    public String getDevName()
    {
        return devName;
    }

    public void setDevName(String devName)
    {
        this.devName = devName;
    }

    public String getDevType()
    {
        return devType;
    }

    public void setDevType(String devType)
    {
        this.devType = devType;
    }

    public int getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(int deviceType)
    {
        this.deviceType = deviceType;
    }

    @Override
    public String toString()
    {
        return "DeviceForm [devIp=" + devIp + ", devName=" + devName + ", devType=" + devType + ", deviceType="
            + deviceType + "]";
    }
}
