package com.hs.vsm.secservice.ddos.policy.beans;

public class DeviceAndGroup {
    private Integer ddosType;
    private String defGroupName;
    private Integer devType;
    private String deviceName;
    private String deviceState;
    private String deviceStateVal;
    private String deviceVpn;
    private Long id;
    private String ipAddress;

    public Integer getDdosType() {
        return ddosType;
    }

    public void setDdosType(Integer ddosType) {
        this.ddosType = ddosType;
    }

    public String getDefGroupName() {
        return defGroupName;
    }

    public void setDefGroupName(String defGroupName) {
        this.defGroupName = defGroupName;
    }

    public Integer getDevType() {
        return devType;
    }

    public void setDevType(Integer devType) {
        this.devType = devType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceState() {
        return deviceState;
    }

    public void setDeviceState(String deviceState) {
        this.deviceState = deviceState;
    }

    public String getDeviceStateVal() {
        return deviceStateVal;
    }

    public void setDeviceStateVal(String deviceStateVal) {
        this.deviceStateVal = deviceStateVal;
    }

    public String getDeviceVpn() {
        return deviceVpn;
    }

    public void setDeviceVpn(String deviceVpn) {
        this.deviceVpn = deviceVpn;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
