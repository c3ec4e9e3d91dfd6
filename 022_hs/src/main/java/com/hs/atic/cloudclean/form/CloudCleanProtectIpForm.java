package com.hs.atic.cloudclean.form;

import java.io.Serializable;
import java.util.List;

/**
 * 防护IP段及其回注设备
 */
public class CloudCleanProtectIpForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String protectIp;
    private int mask;
    private List<CloudCleanProtectIpDeviceForm> ipDevs;
    /**
     * 回注设备名称，逗号分隔
     */
    private String reInjectDeviceName;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProtectIp() {
        return protectIp;
    }

    public void setProtectIp(String protectIp) {
        this.protectIp = protectIp;
    }

    public int getMask() {
        return mask;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    public List<CloudCleanProtectIpDeviceForm> getIpDevs() {
        return ipDevs;
    }

    public void setIpDevs(List<CloudCleanProtectIpDeviceForm> ipDevs) {
        this.ipDevs = ipDevs;
    }

    public String getReInjectDeviceName() {
        return reInjectDeviceName;
    }

    public void setReInjectDeviceName(String reInjectDeviceName) {
        this.reInjectDeviceName = reInjectDeviceName;
    }
}
