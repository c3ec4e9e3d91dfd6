package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.util.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The events parsed from the records of one identifier (device, zone or zone IP, business) in one
 * packet.
 */
public class IpSuitEvent {
    private EventIdentifier identifier;

    private InFlowEvent inFlowEvent;

    private InFlowEvent maxInFlowEvent;

    private DiscardFlowEvent discardFlowEvent;

    private DiscardFlowEvent maxDiscardFlowEvent;

    private List<Event> serviceEvents = new ArrayList<Event>();

    private List<Event> otherEvents = new ArrayList<Event>();

    public IpSuitEvent(EventIdentifier identifier) {
        this.identifier = identifier;
    }

    public EventIdentifier getIdentifier() {
        return identifier;
    }

    public void setInFlowEvent(InFlowEvent inFlowEvent) {
        this.inFlowEvent = inFlowEvent;
    }

    public void setMaxInFlowEvent(InFlowEvent maxInFlowEvent) {
        maxInFlowEvent.setMaxEvent(true);
        this.maxInFlowEvent = maxInFlowEvent;
    }

    /**
     * Discard flows are the dropped traffic of the device.
     */
    public void setDiscardFlowEvent(DiscardFlowEvent discardFlowEvent) {
        discardFlowEvent.setDropFlow(true);
        this.discardFlowEvent = discardFlowEvent;
    }

    public void setMaxDiscardFlowEvent(DiscardFlowEvent maxDiscardFlowEvent) {
        maxDiscardFlowEvent.setDropFlow(true);
        maxDiscardFlowEvent.setMaxEvent(true);
        this.maxDiscardFlowEvent = maxDiscardFlowEvent;
    }

    public void addServiceEvents(Event event) {
        serviceEvents.add(event);
    }

    /**
     * @return the business event of that class, drop and max state and business id, made and
     *         added when there is none yet
     */
    public Event queryServiceEvent(Class<? extends Event> clazz, boolean drop, boolean max, long bizId) {
        for (Event event : serviceEvents) {
            if (clazz == event.getClass() && drop == event.isIsDropFlow() && max == event.isIsMaxEvent()
                && bizId == event.getBizId()) {
                return event;
            }
        }
        EventIdentifier copy = identifier.copy();
        copy.setBizId(bizId);
        try {
            Event event = clazz.getConstructor(EventIdentifier.class).newInstance(copy);
            event.setDropFlow(drop);
            event.setMaxEvent(max);
            serviceEvents.add(event);
            return event;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no business event " + clazz.getName(), e);
        }
    }

    public void addOriginalExceptionEvent(OriginalExceptionEvent event) {
        otherEvents.add(event);
    }

    public void addDnsStatisEvent(DnsStatisEvent event) {
        otherEvents.add(event);
    }

    public void addDnsSrcTopnEvent(SrcTopnEvent event) {
        otherEvents.add(event);
    }

    public void addDnsTopnEvent(ContentTopnEvent event) {
        otherEvents.add(event);
    }

    public void addDnsDefendEvent(DnsDefendEvent event) {
        otherEvents.add(event);
    }

    public void addDnsTypeEvents(List<UdpDnsUserDefTypeEvent> events) {
        otherEvents.addAll(events);
    }

    public void setZoneBlackEvents(List<ZoneBlackListEvent> events) {
        otherEvents.addAll(events);
    }

    public void addEvent(Event event) {
        otherEvents.add(event);
    }

    /**
     * @return true when a flow of the suit is above the configured AticFlowMaxNum pps
     */
    public boolean isFlowOverMax() {
        long max = CommonUtil.getAticFlowMaxNum();
        for (FirstPageEvent flow : new FirstPageEvent[] {inFlowEvent, maxInFlowEvent, discardFlowEvent, maxDiscardFlowEvent}) {
            if (null != flow && flow.getTotalPps() > max) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return every event of the suit, flows first
     */
    public Collection<Event> getEntitys() {
        List<Event> entitys = new ArrayList<Event>();
        for (Event flow : new Event[] {inFlowEvent, maxInFlowEvent, discardFlowEvent, maxDiscardFlowEvent}) {
            if (null != flow) {
                entitys.add(flow);
            }
        }
        entitys.addAll(serviceEvents);
        entitys.addAll(otherEvents);
        return entitys;
    }
}
