package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import java.util.List;

/**
 * Request rates of one of the most asked-for domain names.
 */
public class ContentTopnEvent extends Event {
    private String domianName = "";
    private int dnsLen;
    private int requestType;
    private int topnType;
    private long requestPps;
    private long requsetKbps;

    public ContentTopnEvent(EventIdentifier identifer) {
        super(identifer);
    }

    @Override
    public void merge(List<? extends Event> events) {
        for (Event event : events) {
            merge(event);
        }
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        if (event instanceof ContentTopnEvent) {
            ContentTopnEvent other = (ContentTopnEvent) event;
            requestPps += other.requestPps;
            requsetKbps += other.requsetKbps;
        }
    }

    @Override
    public void average(int number) {
        requestPps = devideUp(requestPps, number);
        requsetKbps = devideUp(requsetKbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof ContentTopnEvent) {
            ContentTopnEvent other = (ContentTopnEvent) event;
            requestPps = Math.max(requestPps, other.requestPps);
            requsetKbps = Math.max(requsetKbps, other.requsetKbps);
        }
    }

    @Override
    public Type getType() {
        return new EventClassType(getEventTypeString() + ':' + topnType + ':' + domianName);
    }

    /**
     * The copy keeps the domain, its length and the request and top-N types.
     */
    @Override
    public Event getCopyEvent() {
        ContentTopnEvent copy = (ContentTopnEvent) super.getCopyEvent();
        copy.domianName = domianName;
        copy.dnsLen = dnsLen;
        copy.requestType = requestType;
        copy.topnType = topnType;
        return copy;
    }

    public String getDomianName() {
        return domianName;
    }

    public void setDomianName(String domianName) {
        this.domianName = domianName;
    }

    public int getDnsLen() {
        return dnsLen;
    }

    public void setDnsLen(int dnsLen) {
        this.dnsLen = dnsLen;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getTopnType() {
        return topnType;
    }

    public void setTopnType(int topnType) {
        this.topnType = topnType;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public long getRequsetKbps() {
        return requsetKbps;
    }

    public void setRequsetKbps(long requsetKbps) {
        this.requsetKbps = requsetKbps;
    }
}
