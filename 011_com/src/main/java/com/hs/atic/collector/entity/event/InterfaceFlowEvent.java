package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Traffic of one device interface.
 */
public class InterfaceFlowEvent extends Event {
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finRstPps;
    private long tcpPps;
    private long tcpKbps;
    private long getPps;
    private long postPps;
    private long requestPps;
    private long replyPps;
    private long udpPps;
    private long udpKbps;
    private long icmpPps;
    private long icmpKbps;
    private long otherPps;
    private long otherKbps;
    private long ipv6Pps;
    private long ipv6Kbps;

    public InterfaceFlowEvent(EventIdentifier identifer) {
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
        if (event instanceof InterfaceFlowEvent) {
            InterfaceFlowEvent other = (InterfaceFlowEvent) event;
            synPps += other.synPps;
            synAckPps += other.synAckPps;
            ackPps += other.ackPps;
            finRstPps += other.finRstPps;
            tcpPps += other.tcpPps;
            tcpKbps += other.tcpKbps;
            getPps += other.getPps;
            postPps += other.postPps;
            requestPps += other.requestPps;
            replyPps += other.replyPps;
            udpPps += other.udpPps;
            udpKbps += other.udpKbps;
            icmpPps += other.icmpPps;
            icmpKbps += other.icmpKbps;
            otherPps += other.otherPps;
            otherKbps += other.otherKbps;
            ipv6Pps += other.ipv6Pps;
            ipv6Kbps += other.ipv6Kbps;
        }
    }

    @Override
    public void average(int number) {
        synPps = devideUp(synPps, number);
        synAckPps = devideUp(synAckPps, number);
        ackPps = devideUp(ackPps, number);
        finRstPps = devideUp(finRstPps, number);
        tcpPps = devideUp(tcpPps, number);
        tcpKbps = devideUp(tcpKbps, number);
        getPps = devideUp(getPps, number);
        postPps = devideUp(postPps, number);
        requestPps = devideUp(requestPps, number);
        replyPps = devideUp(replyPps, number);
        udpPps = devideUp(udpPps, number);
        udpKbps = devideUp(udpKbps, number);
        icmpPps = devideUp(icmpPps, number);
        icmpKbps = devideUp(icmpKbps, number);
        otherPps = devideUp(otherPps, number);
        otherKbps = devideUp(otherKbps, number);
        ipv6Pps = devideUp(ipv6Pps, number);
        ipv6Kbps = devideUp(ipv6Kbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof InterfaceFlowEvent) {
            InterfaceFlowEvent other = (InterfaceFlowEvent) event;
            synPps = Math.max(synPps, other.synPps);
            synAckPps = Math.max(synAckPps, other.synAckPps);
            ackPps = Math.max(ackPps, other.ackPps);
            finRstPps = Math.max(finRstPps, other.finRstPps);
            tcpPps = Math.max(tcpPps, other.tcpPps);
            tcpKbps = Math.max(tcpKbps, other.tcpKbps);
            getPps = Math.max(getPps, other.getPps);
            postPps = Math.max(postPps, other.postPps);
            requestPps = Math.max(requestPps, other.requestPps);
            replyPps = Math.max(replyPps, other.replyPps);
            udpPps = Math.max(udpPps, other.udpPps);
            udpKbps = Math.max(udpKbps, other.udpKbps);
            icmpPps = Math.max(icmpPps, other.icmpPps);
            icmpKbps = Math.max(icmpKbps, other.icmpKbps);
            otherPps = Math.max(otherPps, other.otherPps);
            otherKbps = Math.max(otherKbps, other.otherKbps);
            ipv6Pps = Math.max(ipv6Pps, other.ipv6Pps);
            ipv6Kbps = Math.max(ipv6Kbps, other.ipv6Kbps);
        }
    }

    public long getSynPps() {
        return synPps;
    }

    public void setSynPps(long synPps) {
        this.synPps = synPps;
    }

    public long getSynAckPps() {
        return synAckPps;
    }

    public void setSynAckPps(long synAckPps) {
        this.synAckPps = synAckPps;
    }

    public long getAckPps() {
        return ackPps;
    }

    public void setAckPps(long ackPps) {
        this.ackPps = ackPps;
    }

    public long getFinRstPps() {
        return finRstPps;
    }

    public void setFinRstPps(long finRstPps) {
        this.finRstPps = finRstPps;
    }

    public long getTcpPps() {
        return tcpPps;
    }

    public void setTcpPps(long tcpPps) {
        this.tcpPps = tcpPps;
    }

    public long getTcpKbps() {
        return tcpKbps;
    }

    public void setTcpKbps(long tcpKbps) {
        this.tcpKbps = tcpKbps;
    }

    public long getGetPps() {
        return getPps;
    }

    public void setGetPps(long getPps) {
        this.getPps = getPps;
    }

    public long getPostPps() {
        return postPps;
    }

    public void setPostPps(long postPps) {
        this.postPps = postPps;
    }

    public long getRequestPps() {
        return requestPps;
    }

    public void setRequestPps(long requestPps) {
        this.requestPps = requestPps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }

    public long getUdpPps() {
        return udpPps;
    }

    public void setUdpPps(long udpPps) {
        this.udpPps = udpPps;
    }

    public long getUdpKbps() {
        return udpKbps;
    }

    public void setUdpKbps(long udpKbps) {
        this.udpKbps = udpKbps;
    }

    public long getIcmpPps() {
        return icmpPps;
    }

    public void setIcmpPps(long icmpPps) {
        this.icmpPps = icmpPps;
    }

    public long getIcmpKbps() {
        return icmpKbps;
    }

    public void setIcmpKbps(long icmpKbps) {
        this.icmpKbps = icmpKbps;
    }

    public long getOtherPps() {
        return otherPps;
    }

    public void setOtherPps(long otherPps) {
        this.otherPps = otherPps;
    }

    public long getOtherKbps() {
        return otherKbps;
    }

    public void setOtherKbps(long otherKbps) {
        this.otherKbps = otherKbps;
    }

    public long getIpv6Pps() {
        return ipv6Pps;
    }

    public void setIpv6Pps(long ipv6Pps) {
        this.ipv6Pps = ipv6Pps;
    }

    public long getIpv6Kbps() {
        return ipv6Kbps;
    }

    public void setIpv6Kbps(long ipv6Kbps) {
        this.ipv6Kbps = ipv6Kbps;
    }
}
