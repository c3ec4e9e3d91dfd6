package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * NFA集群与其成员设备的对应关系
 */
public class AticDeviceNfaCluster implements Serializable {
    private Long id;

    private static final long serialVersionUID = 1L;

    private Long clusterId;
    private Long deviceId;

    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
