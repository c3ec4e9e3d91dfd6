package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.Arrays;
import java.util.List;

/**
 * Groups events of one zone of a device and direction, optionally by event type too.
 */
public class ZoneType implements Type {
    private final List<Object> key;

    public ZoneType(EventIdentifier identifier) {
        this(null, identifier);
    }

    public ZoneType(Event event) {
        this(event.getType(), event.getIdentifier());
    }

    private ZoneType(Type type, EventIdentifier identifier) {
        key = Arrays.<Object>asList(type, identifier.getDeviceIp(), identifier.getDeviceType(), identifier.getZoneId(),
            identifier.getDirection());
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ZoneType && key.equals(((ZoneType) obj).key);
    }

    @Override
    public String toString() {
        return "ZoneType" + key;
    }
}
