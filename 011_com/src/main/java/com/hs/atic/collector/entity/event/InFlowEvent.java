package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Inbound (normal) traffic, with connection counts.
 */
public class InFlowEvent extends FlowEvent {
    private long tcpConcurCon;
    private long tcpIncreaseCon;
    private long udpConcurCon;
    private long udpIncreaseCon;
    private long icmpConcurCon;
    private long icmpIncreaseCon;
    private long otherConcurCon;
    private long otherIncreaseCon;
    private long url;

    public InFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof InFlowEvent) {
            InFlowEvent other = (InFlowEvent) event;
            tcpConcurCon += other.tcpConcurCon;
            tcpIncreaseCon += other.tcpIncreaseCon;
            udpConcurCon += other.udpConcurCon;
            udpIncreaseCon += other.udpIncreaseCon;
            icmpConcurCon += other.icmpConcurCon;
            icmpIncreaseCon += other.icmpIncreaseCon;
            otherConcurCon += other.otherConcurCon;
            otherIncreaseCon += other.otherIncreaseCon;
            url += other.url;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        tcpConcurCon = devideUp(tcpConcurCon, number);
        tcpIncreaseCon = devideUp(tcpIncreaseCon, number);
        udpConcurCon = devideUp(udpConcurCon, number);
        udpIncreaseCon = devideUp(udpIncreaseCon, number);
        icmpConcurCon = devideUp(icmpConcurCon, number);
        icmpIncreaseCon = devideUp(icmpIncreaseCon, number);
        otherConcurCon = devideUp(otherConcurCon, number);
        otherIncreaseCon = devideUp(otherIncreaseCon, number);
        url = devideUp(url, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof InFlowEvent) {
            InFlowEvent other = (InFlowEvent) event;
            tcpConcurCon = Math.max(tcpConcurCon, other.tcpConcurCon);
            tcpIncreaseCon = Math.max(tcpIncreaseCon, other.tcpIncreaseCon);
            udpConcurCon = Math.max(udpConcurCon, other.udpConcurCon);
            udpIncreaseCon = Math.max(udpIncreaseCon, other.udpIncreaseCon);
            icmpConcurCon = Math.max(icmpConcurCon, other.icmpConcurCon);
            icmpIncreaseCon = Math.max(icmpIncreaseCon, other.icmpIncreaseCon);
            otherConcurCon = Math.max(otherConcurCon, other.otherConcurCon);
            otherIncreaseCon = Math.max(otherIncreaseCon, other.otherIncreaseCon);
            url = Math.max(url, other.url);
        }
    }

    public long getTcpConcurCon() {
        return tcpConcurCon;
    }

    public void setTcpConcurCon(long tcpConcurCon) {
        this.tcpConcurCon = tcpConcurCon;
    }

    public long getTcpIncreaseCon() {
        return tcpIncreaseCon;
    }

    public void setTcpIncreaseCon(long tcpIncreaseCon) {
        this.tcpIncreaseCon = tcpIncreaseCon;
    }

    public long getUdpConcurCon() {
        return udpConcurCon;
    }

    public void setUdpConcurCon(long udpConcurCon) {
        this.udpConcurCon = udpConcurCon;
    }

    public long getUdpIncreaseCon() {
        return udpIncreaseCon;
    }

    public void setUdpIncreaseCon(long udpIncreaseCon) {
        this.udpIncreaseCon = udpIncreaseCon;
    }

    public long getIcmpConcurCon() {
        return icmpConcurCon;
    }

    public void setIcmpConcurCon(long icmpConcurCon) {
        this.icmpConcurCon = icmpConcurCon;
    }

    public long getIcmpIncreaseCon() {
        return icmpIncreaseCon;
    }

    public void setIcmpIncreaseCon(long icmpIncreaseCon) {
        this.icmpIncreaseCon = icmpIncreaseCon;
    }

    public long getOtherConcurCon() {
        return otherConcurCon;
    }

    public void setOtherConcurCon(long otherConcurCon) {
        this.otherConcurCon = otherConcurCon;
    }

    public long getOtherIncreaseCon() {
        return otherIncreaseCon;
    }

    public void setOtherIncreaseCon(long otherIncreaseCon) {
        this.otherIncreaseCon = otherIncreaseCon;
    }

    public long getUrl() {
        return url;
    }

    public void setUrl(long url) {
        this.url = url;
    }
}
