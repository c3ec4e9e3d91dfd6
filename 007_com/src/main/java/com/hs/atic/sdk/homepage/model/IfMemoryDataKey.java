package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 内存中接口流量数据的键：设备IP与接口索引（-1为设备合计）
 */
public class IfMemoryDataKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private Integer ifIndex;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IfMemoryDataKey)) {
            return false;
        }
        IfMemoryDataKey other = (IfMemoryDataKey) obj;
        return Objects.equals(deviceIp, other.deviceIp)
                && Objects.equals(ifIndex, other.ifIndex);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, ifIndex);
    }
}
