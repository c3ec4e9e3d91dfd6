package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.Event;

import java.util.Arrays;

/**
 * Groups by device (IP and type), optionally by attack type too.
 */
public class DeviceType implements Type {
    private final String typeDeviceIp;

    private final int deviceType;

    private final AttackType attackType;

    public DeviceType(Event event) {
        this(event.getDeviceIp(), event.getDeviceType(), null);
    }

    public DeviceType(String deviceIp, int deviceType, AttackType attackType) {
        this.typeDeviceIp = deviceIp;
        this.deviceType = deviceType;
        this.attackType = attackType;
    }

    public String getTypeDeviceIp() {
        return typeDeviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    @Override
    public int hashCode() {
        return Arrays.asList(typeDeviceIp, deviceType, attackType).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DeviceType)) {
            return false;
        }
        DeviceType other = (DeviceType) obj;
        return Arrays.asList(typeDeviceIp, deviceType, attackType)
            .equals(Arrays.asList(other.typeDeviceIp, other.deviceType, other.attackType));
    }
}
