package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import java.util.List;

/**
 * Request rates of one of the most active source IPs.
 */
public class SrcTopnEvent extends Event {
    private String srcIp = "";
    private int topnType;
    private long requestPps;
    private long requestKbps;

    public SrcTopnEvent(EventIdentifier identifer) {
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
        if (event instanceof SrcTopnEvent) {
            SrcTopnEvent other = (SrcTopnEvent) event;
            requestPps += other.requestPps;
            requestKbps += other.requestKbps;
        }
    }

    @Override
    public void average(int number) {
        requestPps = devideUp(requestPps, number);
        requestKbps = devideUp(requestKbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof SrcTopnEvent) {
            SrcTopnEvent other = (SrcTopnEvent) event;
            requestPps = Math.max(requestPps, other.requestPps);
            requestKbps = Math.max(requestKbps, other.requestKbps);
        }
    }

    @Override
    public Type getType() {
        return new EventClassType(getEventTypeString() + ':' + topnType + ':' + srcIp);
    }

    /**
     * The copy keeps the source and top-N type (its sums are of that source).
     */
    @Override
    public Event getCopyEvent() {
        SrcTopnEvent copy = (SrcTopnEvent) super.getCopyEvent();
        copy.srcIp = srcIp;
        copy.topnType = topnType;
        return copy;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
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

    public long getRequestKbps() {
        return requestKbps;
    }

    public void setRequestKbps(long requestKbps) {
        this.requestKbps = requestKbps;
    }
}
