package com.hs.atic.cloudclean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 防护IP段：其内的云清洗策略经这些回注设备（LoopBack100/200）回注
 */
public class CloudCleanProtectIp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String protectIp;
    private int mask;
    /**
     * 回注设备，由CloudCleanProtectIpDeviceDao填充，不随本对象保存
     */
    private List<CloudCleanProtectIpDevice> ipDevs = new ArrayList<CloudCleanProtectIpDevice>();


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

    public List<CloudCleanProtectIpDevice> getIpDevs() {
        return ipDevs;
    }

    public void setIpDevs(List<CloudCleanProtectIpDevice> ipDevs) {
        this.ipDevs = ipDevs;
    }
}
