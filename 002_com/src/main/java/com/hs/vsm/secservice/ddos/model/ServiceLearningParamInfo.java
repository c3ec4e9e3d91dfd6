package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;

/**
 * A service learning task of a zone on a device (taskStatus true: running).
 */
public class ServiceLearningParamInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private Long deviceId;
    private Boolean taskStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Boolean getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Boolean taskStatus) {
        this.taskStatus = taskStatus;
    }
}
