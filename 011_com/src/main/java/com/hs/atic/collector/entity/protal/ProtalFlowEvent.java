/*
 * Adds forwarded-traffic counters and combined DNS/UDP counters to a FlowEvent, so they take part
 * in the same merge-and-average aggregation as the base counters. merge adds the four counters
 * from another instance after the base merge, and average divides them after the base average.
 * Calling merge for each event and then average with the event count therefore scales base and
 * extended counters alike. setDnsUdpFlow derives the DNS/UDP pair from the base request and reply
 * counters, and setLocaionId attaches a location id looked up from the zone IP.
 */
package com.hs.atic.collector.entity.protal;

import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.FlowEvent;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.protal.IpLocationTransUtil;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class ProtalFlowEvent extends FlowEvent {
    private long forwardPps;
    private long forwardKbps;
    private long dnsUdpPps;
    private long dnsUdpKbps;

    public ProtalFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    @Override
    public void average(int size) {
        super.average(size);
        // Each counter goes through devideUp with the same size the base average used, so base and
        // extended counters stay on one scale.
        setForwardPps(devideUp(forwardPps, size));
        setForwardKbps(devideUp(forwardKbps, size));
        setDnsUdpPps(devideUp(dnsUdpPps, size));
        setDnsUdpKbps(devideUp(dnsUdpKbps, size));
    }

    @Override
    public void merge(Event event) {
        // A null argument, or one that is not a ProtalFlowEvent, is ignored entirely, including
        // the base merge. Use mergeFlowEvent to fold in a plain FlowEvent.
        if (null != event && event instanceof ProtalFlowEvent) {
            ProtalFlowEvent protalEvent = (ProtalFlowEvent) event;
            super.merge(protalEvent);
            // Counters are summed with unchecked long addition. For example, forwardPps 100 merged
            // with 50 becomes 150.
            setForwardPps(this.forwardPps + protalEvent.getForwardPps());
            setForwardKbps(this.forwardKbps + protalEvent.getForwardKbps());
            setDnsUdpPps(this.dnsUdpPps + protalEvent.getDnsUdpPps());
            setDnsUdpKbps(this.dnsUdpKbps + protalEvent.getDnsUdpKbps());
        }

    }

    /**
     * Merges only the base FlowEvent fields; this class's four counters are left as they are.
     */
    public void mergeFlowEvent(FlowEvent event) {
        super.merge(event);
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).appendSuper(super.toString())
                .append("forwardPps", forwardPps).append("forwardKbps", forwardKbps)
                .append("dnsUdpPps", dnsUdpPps).append("dnsUdpKbps", dnsUdpKbps).toString();
    }

    public long getForwardPps() {
        return forwardPps;
    }

    public void setForwardPps(long forwardPps) {
        this.forwardPps = forwardPps;
    }

    public long getForwardKbps() {
        return forwardKbps;
    }

    public void setForwardKbps(long forwardKbps) {
        this.forwardKbps = forwardKbps;
    }

    public long getDnsUdpPps() {
        return dnsUdpPps;
    }

    public void setDnsUdpPps(long dnsUdpPps) {
        this.dnsUdpPps = dnsUdpPps;
    }

    public long getDnsUdpKbps() {
        return dnsUdpKbps;
    }

    public void setDnsUdpKbps(long dnsUdpKbps) {
        this.dnsUdpKbps = dnsUdpKbps;
    }

    public void setDnsUdpFlow() {
        // Request and reply are added, so request 30 pps and reply 12 pps give dnsUdpPps 42. This
        // overwrites earlier values, including sums built up by merge.
        dnsUdpPps = getDnsRequestPps() + getDnsReplyPps();
        dnsUdpKbps = getDnsRequestKbps() + getDnsReplyKbps();
    }

    public void setLocaionId() {
        // This is the same lookup as in ProtalAttackEvent's converting constructor: the zone IP
        // becomes a long, its location id is resolved with the argument 2, and the id is stored on
        // this event's identifier.
        long ip = IpTransformer.string2LongFormat(getZoneIp());
        long locationId = IpLocationTransUtil.getLocationIdByIpAddr(ip, 2).getLocationId();
        getIdentifier().setIpLocationId(locationId);
    }

    public Object getIpLocation() {
        return getIdentifier().getIpLocationId();
    }
}
