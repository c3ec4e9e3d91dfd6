package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.AttackType;

import java.util.Arrays;
import java.util.List;

/**
 * Key of the capture files of one zone IP and attack type of a device.
 */
public class IpType4ZoneCapture implements Type {
    private final List<Object> key;

    public IpType4ZoneCapture(String deviceIp, int deviceType, String zoneIp, AttackType attackType) {
        key = Arrays.<Object>asList(deviceIp, deviceType, zoneIp, attackType);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IpType4ZoneCapture && key.equals(((IpType4ZoneCapture) obj).key);
    }
}
