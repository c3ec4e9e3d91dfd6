package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * 设备接入采集器：collectorId为采集器的ID，deviceId为设备的ID
 */
public class CollectorDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long collectorId;

    private Long deviceId;

    public Long getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(Long collectorId) {
        this.collectorId = collectorId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CollectorDevice)) {
            return false;
        }
        CollectorDevice other = (CollectorDevice) obj;
        return String.valueOf(collectorId).equals(String.valueOf(other.collectorId))
            && String.valueOf(deviceId).equals(String.valueOf(other.deviceId));
    }

    @Override
    public int hashCode() {
        return String.valueOf(collectorId).hashCode() * 31 + String.valueOf(deviceId).hashCode();
    }
}
