package com.hs.atic.cloudclean.form;

import java.io.Serializable;

/**
 * 防护IP与回注设备的对应关系
 */
public class CloudCleanProtectIpDeviceForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long protectIpId;
    private Long devId;

    public Long getProtectIpId() {
        return protectIpId;
    }

    public void setProtectIpId(Long protectIpId) {
        this.protectIpId = protectIpId;
    }

    public Long getDevId() {
        return devId;
    }

    public void setDevId(Long devId) {
        this.devId = devId;
    }
}
