package com.hs.atic.bis.service;

import java.util.Objects;

/**
 * 报告一个地址异常的设备：设备IP及是否为清洗设备
 */
public class DeviceAtom {

    private final String deviceIp;

    private final boolean fromCleanDevice;

    public DeviceAtom(String deviceIp, boolean fromCleanDevice) {
        this.deviceIp = deviceIp;
        this.fromCleanDevice = fromCleanDevice;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public boolean isFromCleanDevice() {
        return fromCleanDevice;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceAtom)) {
            return false;
        }
        DeviceAtom other = (DeviceAtom) obj;
        return fromCleanDevice == other.fromCleanDevice && Objects.equals(deviceIp, other.deviceIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, fromCleanDevice);
    }

    @Override
    public String toString() {
        return "DeviceAtom [deviceIp=" + deviceIp + ", fromCleanDevice=" + fromCleanDevice + "]";
    }
}
