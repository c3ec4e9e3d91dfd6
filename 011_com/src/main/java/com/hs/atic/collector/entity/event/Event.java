package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;

import java.io.Serializable;
import java.util.List;

/**
 * A record taken from a device log, summed per identifier. Subclasses hold the counters and say
 * how they merge and average.
 */
public abstract class Event implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final String[] DEVICE_TYPE_NAMES = {"CLEAN", "DETECT", "NFA"};

    private EventIdentifier identifier;

    private boolean dropFlow;

    private boolean maxEvent;

    private boolean forwardFlow;

    private boolean needSum = true;

    private boolean hourEvent;

    public Event(EventIdentifier identifier) {
        this.identifier = null == identifier ? new EventIdentifier() : identifier;
    }

    /**
     * Sums the counters of the given events into this one.
     */
    public abstract void merge(List<? extends Event> events);

    /**
     * Divides the summed counters by number.
     */
    public abstract void average(int number);

    /**
     * Keeps the larger of each counter; events without counters keep their own.
     */
    public void max(Event event) {
    }

    /**
     * @return true when this event's traffic is below the other's
     */
    public boolean isLess(Event event) {
        return false;
    }

    public boolean isValid() {
        return null != identifier.getDeviceIp();
    }

    /**
     * @return an empty event of the same class and flags, with a copy of the identifier
     */
    public Event getCopyEvent() {
        try {
            Event copy = getClass().getConstructor(EventIdentifier.class).newInstance(getIdentifierCopy());
            copy.dropFlow = dropFlow;
            copy.maxEvent = maxEvent;
            copy.forwardFlow = forwardFlow;
            copy.needSum = needSum;
            copy.hourEvent = hourEvent;
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no copy of " + getClass().getName(), e);
        }
    }

    /**
     * Rounds up, so a non-zero sum never averages to 0.
     */
    protected static long devideUp(long value, int number) {
        if (number <= 1) {
            return value;
        }
        return (value + number - 1) / number;
    }

    /**
     * @return the grouping key of the event's kind
     */
    public Type getType() {
        return new EventClassType(getEventTypeString());
    }

    public String getEventTypeString() {
        return getClass().getName();
    }

    public EventIdentifier getIdentifier() {
        return identifier;
    }

    public void setIdentifer(EventIdentifier identifier) {
        this.identifier = identifier;
    }

    public EventIdentifier getIdentifierCopy() {
        return identifier.copy();
    }

    public String getDeviceIp() {
        return identifier.getDeviceIp();
    }

    public String getZoneIp() {
        return identifier.getZoneIp();
    }

    public long getZoneId() {
        return identifier.getZoneId();
    }

    public long getBizId() {
        return identifier.getBizId();
    }

    public int getCpu() {
        return identifier.getCpu();
    }

    public int getSlotId() {
        return identifier.getSlotId();
    }

    public int getVpnIndex() {
        return identifier.getVpnIndex();
    }

    public int getDeviceType() {
        return identifier.getDeviceType();
    }

    public String getDeviceTypeName() {
        int type = identifier.getDeviceType();
        return type >= 0 && type < DEVICE_TYPE_NAMES.length ? DEVICE_TYPE_NAMES[type] : String.valueOf(type);
    }

    public int getDirection() {
        return identifier.getDirection();
    }

    public long getLogTime() {
        return identifier.getLogTime();
    }

    public void setLogTime(long logTime) {
        identifier.setLogTime(logTime);
    }

    public long getTime() {
        return identifier.getLogTime();
    }

    /**
     * Direction 1 is the traffic into the zone.
     */
    public boolean isInboundEvent() {
        return 1 == identifier.getDirection();
    }

    public boolean isZoneEvent() {
        return identifier.isZoneType();
    }

    public boolean isZoneIp() {
        return identifier.isZoneIpType();
    }

    public boolean isDeviceEvent() {
        return identifier.isDeviceTypeEvent();
    }

    /**
     * Zone 1 (or none) is the device's default zone, the wildcard of all its traffic.
     */
    public boolean isDefaultZone() {
        return identifier.getZoneId() <= 1;
    }

    public boolean isIsDropFlow() {
        return dropFlow;
    }

    public void setDropFlow(boolean dropFlow) {
        this.dropFlow = dropFlow;
    }

    public boolean isIsMaxEvent() {
        return maxEvent;
    }

    public void setMaxEvent(boolean maxEvent) {
        this.maxEvent = maxEvent;
    }

    public boolean isIsForwardFlow() {
        return forwardFlow;
    }

    public void setForwardFlow(boolean forwardFlow) {
        this.forwardFlow = forwardFlow;
    }

    public boolean isNeedSum() {
        return needSum;
    }

    public void setNeedSum(boolean needSum) {
        this.needSum = needSum;
    }

    public boolean isIsHourEvent() {
        return hourEvent;
    }

    public void setHourEvent(boolean hourEvent) {
        this.hourEvent = hourEvent;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " [" + identifier + ", drop=" + dropFlow + ", max=" + maxEvent + ", forward="
            + forwardFlow + "]";
    }

    /**
     * Groups events by their class.
     */
    protected static final class EventClassType implements Type {
        private final String name;

        public EventClassType(String name) {
            this.name = name;
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof EventClassType && name.equals(((EventClassType) obj).name);
        }
    }
}
