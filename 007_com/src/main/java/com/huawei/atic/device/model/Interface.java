package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 设备的接口（IF-MIB的ifIndex与ifDescr），needMonitor为true的接口参与首页流量监控，表t_atic_device_interface
 */
public class Interface implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 所属设备的moId
     */
    private Long deviceId;

    private Integer ifIndex;

    private String ifDescr;

    private boolean needMonitor;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfDescr() {
        return ifDescr;
    }

    public void setIfDescr(String ifDescr) {
        this.ifDescr = ifDescr;
    }

    public boolean isNeedMonitor() {
        return needMonitor;
    }

    public void setNeedMonitor(boolean needMonitor) {
        this.needMonitor = needMonitor;
    }
}
