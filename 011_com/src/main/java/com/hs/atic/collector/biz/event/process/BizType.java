package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;

import java.util.Arrays;
import java.util.List;

/**
 * Groups events of one business of a device and direction. Built from an event, it also keys by
 * the event's type and, unless told otherwise, by zone, zone IP and summing level.
 */
public class BizType implements Type {
    private final List<Object> key;

    public BizType(EventIdentifier identifier) {
        key = Arrays.<Object>asList(identifier.getDeviceIp(), identifier.getDeviceType(), identifier.getBizId(),
            identifier.getDirection());
    }

    public BizType(Event event) {
        this(event, true);
    }

    /**
     * @param withZone false to group the business over all its zones and IPs
     */
    public BizType(Event event, boolean withZone) {
        EventIdentifier identifier = event.getIdentifier();
        key = Arrays.<Object>asList(event.getType(), identifier.getDeviceIp(), identifier.getDeviceType(),
            identifier.getBizId(), identifier.getDirection(), withZone ? identifier.getZoneId() : null,
            withZone ? identifier.getZoneIp() : null, withZone ? identifier.getType() : null);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BizType && key.equals(((BizType) obj).key);
    }

    @Override
    public String toString() {
        return "BizType" + key;
    }
}
