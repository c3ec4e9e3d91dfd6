package com.hs.atic.collector.entity.event;

import com.hs.atic.collector.biz.event.process.Type;
import java.util.List;

/**
 * DNS request and reply rates of one domain name.
 */
public class DnsStatisEvent extends Event {
    private String dnsName = "";
    private int requestType;
    private long requestPps;
    private long requestKbps;
    private long replyPps;
    private long replyKbps;
    private long requestThresholdPps;
    private long requsetThresholdKbps;
    private long replyThresholdPps;
    private long replyThresholdKbps;

    public DnsStatisEvent(EventIdentifier identifer) {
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
        if (event instanceof DnsStatisEvent) {
            DnsStatisEvent other = (DnsStatisEvent) event;
            requestPps += other.requestPps;
            requestKbps += other.requestKbps;
            replyPps += other.replyPps;
            replyKbps += other.replyKbps;
            requestThresholdPps += other.requestThresholdPps;
            requsetThresholdKbps += other.requsetThresholdKbps;
            replyThresholdPps += other.replyThresholdPps;
            replyThresholdKbps += other.replyThresholdKbps;
        }
    }

    @Override
    public void average(int number) {
        requestPps = devideUp(requestPps, number);
        requestKbps = devideUp(requestKbps, number);
        replyPps = devideUp(replyPps, number);
        replyKbps = devideUp(replyKbps, number);
        requestThresholdPps = devideUp(requestThresholdPps, number);
        requsetThresholdKbps = devideUp(requsetThresholdKbps, number);
        replyThresholdPps = devideUp(replyThresholdPps, number);
        replyThresholdKbps = devideUp(replyThresholdKbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof DnsStatisEvent) {
            DnsStatisEvent other = (DnsStatisEvent) event;
            requestPps = Math.max(requestPps, other.requestPps);
            requestKbps = Math.max(requestKbps, other.requestKbps);
            replyPps = Math.max(replyPps, other.replyPps);
            replyKbps = Math.max(replyKbps, other.replyKbps);
            requestThresholdPps = Math.max(requestThresholdPps, other.requestThresholdPps);
            requsetThresholdKbps = Math.max(requsetThresholdKbps, other.requsetThresholdKbps);
            replyThresholdPps = Math.max(replyThresholdPps, other.replyThresholdPps);
            replyThresholdKbps = Math.max(replyThresholdKbps, other.replyThresholdKbps);
        }
    }

    @Override
    public Type getType() {
        return new EventClassType(getEventTypeString() + ':' + requestType + ':' + dnsName);
    }

    /**
     * The copy keeps the name and request type.
     */
    @Override
    public Event getCopyEvent() {
        DnsStatisEvent copy = (DnsStatisEvent) super.getCopyEvent();
        copy.dnsName = dnsName;
        copy.requestType = requestType;
        return copy;
    }

    public String getDnsName() {
        return dnsName;
    }

    public void setDnsName(String dnsName) {
        this.dnsName = dnsName;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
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

    public long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public long getReplyKbps() {
        return replyKbps;
    }

    public void setReplyKbps(long replyKbps) {
        this.replyKbps = replyKbps;
    }

    public long getRequestThresholdPps() {
        return requestThresholdPps;
    }

    public void setRequestThresholdPps(long requestThresholdPps) {
        this.requestThresholdPps = requestThresholdPps;
    }

    public long getRequsetThresholdKbps() {
        return requsetThresholdKbps;
    }

    public void setRequsetThresholdKbps(long requsetThresholdKbps) {
        this.requsetThresholdKbps = requsetThresholdKbps;
    }

    public long getReplyThresholdPps() {
        return replyThresholdPps;
    }

    public void setReplyThresholdPps(long replyThresholdPps) {
        this.replyThresholdPps = replyThresholdPps;
    }

    public long getReplyThresholdKbps() {
        return replyThresholdKbps;
    }

    public void setReplyThresholdKbps(long replyThresholdKbps) {
        this.replyThresholdKbps = replyThresholdKbps;
    }
}
