package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * IP-level flow statistics of one cpu, zone IP, zone or device.
 */
public class FlowEvent extends FirstPageEvent {
    private long tcpPps;
    private long tcpKbps;
    private long tcpFragPps;
    private long tcpFragKbps;
    private long udpPps;
    private long udpKbps;
    private long udpFragPps;
    private long udpFragKbps;
    private long icmpPps;
    private long icmpKbps;
    private long otherPps;
    private long otherKbps;
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finRstPps;
    private long httpPps;
    private long httpKbps;
    private long httpsPps;
    private long httpsKbps;
    private long dnsRequestPps;
    private long dnsRequestKbps;
    private long dnsReplyPps;
    private long dnsReplyKbps;
    private long sipInvitePps;
    private long sipInviteKbps;
    private long httpGetPps;

    public FlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof FlowEvent) {
            FlowEvent other = (FlowEvent) event;
            tcpPps += other.tcpPps;
            tcpKbps += other.tcpKbps;
            tcpFragPps += other.tcpFragPps;
            tcpFragKbps += other.tcpFragKbps;
            udpPps += other.udpPps;
            udpKbps += other.udpKbps;
            udpFragPps += other.udpFragPps;
            udpFragKbps += other.udpFragKbps;
            icmpPps += other.icmpPps;
            icmpKbps += other.icmpKbps;
            otherPps += other.otherPps;
            otherKbps += other.otherKbps;
            synPps += other.synPps;
            synAckPps += other.synAckPps;
            ackPps += other.ackPps;
            finRstPps += other.finRstPps;
            httpPps += other.httpPps;
            httpKbps += other.httpKbps;
            httpsPps += other.httpsPps;
            httpsKbps += other.httpsKbps;
            dnsRequestPps += other.dnsRequestPps;
            dnsRequestKbps += other.dnsRequestKbps;
            dnsReplyPps += other.dnsReplyPps;
            dnsReplyKbps += other.dnsReplyKbps;
            sipInvitePps += other.sipInvitePps;
            sipInviteKbps += other.sipInviteKbps;
            httpGetPps += other.httpGetPps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        tcpPps = devideUp(tcpPps, number);
        tcpKbps = devideUp(tcpKbps, number);
        tcpFragPps = devideUp(tcpFragPps, number);
        tcpFragKbps = devideUp(tcpFragKbps, number);
        udpPps = devideUp(udpPps, number);
        udpKbps = devideUp(udpKbps, number);
        udpFragPps = devideUp(udpFragPps, number);
        udpFragKbps = devideUp(udpFragKbps, number);
        icmpPps = devideUp(icmpPps, number);
        icmpKbps = devideUp(icmpKbps, number);
        otherPps = devideUp(otherPps, number);
        otherKbps = devideUp(otherKbps, number);
        synPps = devideUp(synPps, number);
        synAckPps = devideUp(synAckPps, number);
        ackPps = devideUp(ackPps, number);
        finRstPps = devideUp(finRstPps, number);
        httpPps = devideUp(httpPps, number);
        httpKbps = devideUp(httpKbps, number);
        httpsPps = devideUp(httpsPps, number);
        httpsKbps = devideUp(httpsKbps, number);
        dnsRequestPps = devideUp(dnsRequestPps, number);
        dnsRequestKbps = devideUp(dnsRequestKbps, number);
        dnsReplyPps = devideUp(dnsReplyPps, number);
        dnsReplyKbps = devideUp(dnsReplyKbps, number);
        sipInvitePps = devideUp(sipInvitePps, number);
        sipInviteKbps = devideUp(sipInviteKbps, number);
        httpGetPps = devideUp(httpGetPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof FlowEvent) {
            FlowEvent other = (FlowEvent) event;
            tcpPps = Math.max(tcpPps, other.tcpPps);
            tcpKbps = Math.max(tcpKbps, other.tcpKbps);
            tcpFragPps = Math.max(tcpFragPps, other.tcpFragPps);
            tcpFragKbps = Math.max(tcpFragKbps, other.tcpFragKbps);
            udpPps = Math.max(udpPps, other.udpPps);
            udpKbps = Math.max(udpKbps, other.udpKbps);
            udpFragPps = Math.max(udpFragPps, other.udpFragPps);
            udpFragKbps = Math.max(udpFragKbps, other.udpFragKbps);
            icmpPps = Math.max(icmpPps, other.icmpPps);
            icmpKbps = Math.max(icmpKbps, other.icmpKbps);
            otherPps = Math.max(otherPps, other.otherPps);
            otherKbps = Math.max(otherKbps, other.otherKbps);
            synPps = Math.max(synPps, other.synPps);
            synAckPps = Math.max(synAckPps, other.synAckPps);
            ackPps = Math.max(ackPps, other.ackPps);
            finRstPps = Math.max(finRstPps, other.finRstPps);
            httpPps = Math.max(httpPps, other.httpPps);
            httpKbps = Math.max(httpKbps, other.httpKbps);
            httpsPps = Math.max(httpsPps, other.httpsPps);
            httpsKbps = Math.max(httpsKbps, other.httpsKbps);
            dnsRequestPps = Math.max(dnsRequestPps, other.dnsRequestPps);
            dnsRequestKbps = Math.max(dnsRequestKbps, other.dnsRequestKbps);
            dnsReplyPps = Math.max(dnsReplyPps, other.dnsReplyPps);
            dnsReplyKbps = Math.max(dnsReplyKbps, other.dnsReplyKbps);
            sipInvitePps = Math.max(sipInvitePps, other.sipInvitePps);
            sipInviteKbps = Math.max(sipInviteKbps, other.sipInviteKbps);
            httpGetPps = Math.max(httpGetPps, other.httpGetPps);
        }
    }

    /**
     * Totals are the sum of the TCP, UDP, ICMP and other protocol counters.
     */
    public void caculateTotal() {
        setTotalPps(tcpPps + udpPps + icmpPps + otherPps);
        setTotalKbps(tcpKbps + udpKbps + icmpKbps + otherKbps);
    }

    public long getAllPps() {
        return getTotalPps();
    }

    public long getAllKbps() {
        return getTotalKbps();
    }

    public void mergeTcpBizFlowEvent(TcpBizFlowEvent event) {
        tcpPps += event.getTotalPps();
        tcpKbps += event.getTotalKbps();
        synPps += event.getSynPps();
        synAckPps += event.getSynAckPps();
        ackPps += event.getAckPps();
        finRstPps += event.getFinRstPps();
        addTotal(event);
    }

    public void mergeUdpBizFlowEvent(UdpBizFlowEvent event) {
        udpPps += event.getTotalPps();
        udpKbps += event.getTotalKbps();
        addTotal(event);
    }

    public void mergeOtherBizFlowEvent(OtherBizFlowEvent event) {
        otherPps += event.getTotalPps();
        otherKbps += event.getTotalKbps();
        addTotal(event);
    }

    private void addTotal(FirstPageEvent event) {
        setTotalPps(getTotalPps() + event.getTotalPps());
        setTotalKbps(getTotalKbps() + event.getTotalKbps());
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

    public long getTcpFragPps() {
        return tcpFragPps;
    }

    public void setTcpFragPps(long tcpFragPps) {
        this.tcpFragPps = tcpFragPps;
    }

    public long getTcpFragKbps() {
        return tcpFragKbps;
    }

    public void setTcpFragKbps(long tcpFragKbps) {
        this.tcpFragKbps = tcpFragKbps;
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

    public long getUdpFragPps() {
        return udpFragPps;
    }

    public void setUdpFragPps(long udpFragPps) {
        this.udpFragPps = udpFragPps;
    }

    public long getUdpFragKbps() {
        return udpFragKbps;
    }

    public void setUdpFragKbps(long udpFragKbps) {
        this.udpFragKbps = udpFragKbps;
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

    public long getHttpPps() {
        return httpPps;
    }

    public void setHttpPps(long httpPps) {
        this.httpPps = httpPps;
    }

    public long getHttpKbps() {
        return httpKbps;
    }

    public void setHttpKbps(long httpKbps) {
        this.httpKbps = httpKbps;
    }

    public long getHttpsPps() {
        return httpsPps;
    }

    public void setHttpsPps(long httpsPps) {
        this.httpsPps = httpsPps;
    }

    public long getHttpsKbps() {
        return httpsKbps;
    }

    public void setHttpsKbps(long httpsKbps) {
        this.httpsKbps = httpsKbps;
    }

    public long getDnsRequestPps() {
        return dnsRequestPps;
    }

    public void setDnsRequestPps(long dnsRequestPps) {
        this.dnsRequestPps = dnsRequestPps;
    }

    public long getDnsRequestKbps() {
        return dnsRequestKbps;
    }

    public void setDnsRequestKbps(long dnsRequestKbps) {
        this.dnsRequestKbps = dnsRequestKbps;
    }

    public long getDnsReplyPps() {
        return dnsReplyPps;
    }

    public void setDnsReplyPps(long dnsReplyPps) {
        this.dnsReplyPps = dnsReplyPps;
    }

    public long getDnsReplyKbps() {
        return dnsReplyKbps;
    }

    public void setDnsReplyKbps(long dnsReplyKbps) {
        this.dnsReplyKbps = dnsReplyKbps;
    }

    public long getSipInvitePps() {
        return sipInvitePps;
    }

    public void setSipInvitePps(long sipInvitePps) {
        this.sipInvitePps = sipInvitePps;
    }

    public long getSipInviteKbps() {
        return sipInviteKbps;
    }

    public void setSipInviteKbps(long sipInviteKbps) {
        this.sipInviteKbps = sipInviteKbps;
    }

    public long getHttpGetPps() {
        return httpGetPps;
    }

    public void setHttpGetPps(long httpGetPps) {
        this.httpGetPps = httpGetPps;
    }
}
