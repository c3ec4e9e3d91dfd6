package com.hs.atic.cloudclean.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 防护IP与回注设备的对应关系；两者一起是主键，相同的一对是同一条记录
 */
public class CloudCleanProtectIpDevice implements Serializable {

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
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudCleanProtectIpDevice)) {
            return false;
        }
        CloudCleanProtectIpDevice other = (CloudCleanProtectIpDevice) obj;
        return Objects.equals(protectIpId, other.protectIpId) && Objects.equals(devId, other.devId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(protectIpId, devId);
    }
}
