package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Dropped (attack) traffic, with the rebound counters.
 */
public class DiscardFlowEvent extends FlowEvent {
    private long tcpReboundPps;
    private long tcpReboundKbps;
    private long udpReboundPps;
    private long udpReboundKbps;
    private long synReboundPps;
    private long synAckReboundPps;

    public DiscardFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof DiscardFlowEvent) {
            DiscardFlowEvent other = (DiscardFlowEvent) event;
            tcpReboundPps += other.tcpReboundPps;
            tcpReboundKbps += other.tcpReboundKbps;
            udpReboundPps += other.udpReboundPps;
            udpReboundKbps += other.udpReboundKbps;
            synReboundPps += other.synReboundPps;
            synAckReboundPps += other.synAckReboundPps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        tcpReboundPps = devideUp(tcpReboundPps, number);
        tcpReboundKbps = devideUp(tcpReboundKbps, number);
        udpReboundPps = devideUp(udpReboundPps, number);
        udpReboundKbps = devideUp(udpReboundKbps, number);
        synReboundPps = devideUp(synReboundPps, number);
        synAckReboundPps = devideUp(synAckReboundPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof DiscardFlowEvent) {
            DiscardFlowEvent other = (DiscardFlowEvent) event;
            tcpReboundPps = Math.max(tcpReboundPps, other.tcpReboundPps);
            tcpReboundKbps = Math.max(tcpReboundKbps, other.tcpReboundKbps);
            udpReboundPps = Math.max(udpReboundPps, other.udpReboundPps);
            udpReboundKbps = Math.max(udpReboundKbps, other.udpReboundKbps);
            synReboundPps = Math.max(synReboundPps, other.synReboundPps);
            synAckReboundPps = Math.max(synAckReboundPps, other.synAckReboundPps);
        }
    }

    public DiscardFlowEvent(EventIdentifier identifer, boolean drop) {
        super(identifer);
        setDropFlow(drop);
    }

    /**
     * Also sums the TCP and UDP rebound counters into the rebound totals.
     */
    @Override
    public void caculateTotal() {
        super.caculateTotal();
        setTotalReboundPps(tcpReboundPps + udpReboundPps);
        setTotalReboundKbps(tcpReboundKbps + udpReboundKbps);
    }

    public long getTcpReboundPps() {
        return tcpReboundPps;
    }

    public void setTcpReboundPps(long tcpReboundPps) {
        this.tcpReboundPps = tcpReboundPps;
    }

    public long getTcpReboundKbps() {
        return tcpReboundKbps;
    }

    public void setTcpReboundKbps(long tcpReboundKbps) {
        this.tcpReboundKbps = tcpReboundKbps;
    }

    public long getUdpReboundPps() {
        return udpReboundPps;
    }

    public void setUdpReboundPps(long udpReboundPps) {
        this.udpReboundPps = udpReboundPps;
    }

    public long getUdpReboundKbps() {
        return udpReboundKbps;
    }

    public void setUdpReboundKbps(long udpReboundKbps) {
        this.udpReboundKbps = udpReboundKbps;
    }

    public long getSynReboundPps() {
        return synReboundPps;
    }

    public void setSynReboundPps(long synReboundPps) {
        this.synReboundPps = synReboundPps;
    }

    public long getSynAckReboundPps() {
        return synAckReboundPps;
    }

    public void setSynAckReboundPps(long synAckReboundPps) {
        this.synAckReboundPps = synAckReboundPps;
    }
}
