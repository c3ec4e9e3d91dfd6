package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.Arrays;
import java.util.List;

/**
 * Groups events of one zone IP: device, zone, zone IP, business, direction and summing level,
 * optionally with the event type, without the business or without the zone id.
 */
public class IpType implements Type {
    private final List<Object> key;

    public IpType(EventIdentifier identifier) {
        this(null, identifier, true, true);
    }

    /**
     * @param ignoreBiz true when the IP is shared by several businesses
     */
    public IpType(boolean ignoreBiz, EventIdentifier identifier) {
        this(null, identifier, true, !ignoreBiz);
    }

    public IpType(Type type, EventIdentifier identifier) {
        this(type, identifier, true, true);
    }

    public IpType(Type type, EventIdentifier identifier, boolean checkZoneId) {
        this(type, identifier, checkZoneId, true);
    }

    public IpType(String type, EventIdentifier identifier, boolean checkZoneId) {
        this(type, identifier, checkZoneId, true);
    }

    private IpType(Object type, EventIdentifier identifier, boolean checkZoneId, boolean checkBiz) {
        key = Arrays.<Object>asList(type, identifier.getDeviceIp(), identifier.getDeviceType(),
            checkZoneId ? identifier.getZoneId() : null, identifier.getZoneIp(),
            checkBiz ? identifier.getBizId() : null, identifier.getDirection(), identifier.getType());
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IpType && key.equals(((IpType) obj).key);
    }

    @Override
    public String toString() {
        return "IpType" + key;
    }
}
