package com.huawei.atic.collector.entity;

import java.io.Serializable;

/**
 * 采集器信息，status为1表示在线
 */
public class CollectorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String ipAddress;
    private int status;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
