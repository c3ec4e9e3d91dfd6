package com.hs.atic.collector.biz.event.process;

import java.util.Arrays;
import java.util.List;

/**
 * Groups by event type, device type and whether the events are maximum values.
 */
public class DeviceStyleType implements Type {
    private final List<Object> key;

    public DeviceStyleType(Type type, int deviceType, boolean maxEvent) {
        key = Arrays.<Object>asList(type, deviceType, maxEvent);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DeviceStyleType && key.equals(((DeviceStyleType) obj).key);
    }
}
