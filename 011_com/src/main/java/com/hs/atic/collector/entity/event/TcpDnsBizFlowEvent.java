package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * DNS over TCP business flow of one business id.
 */
public class TcpDnsBizFlowEvent extends FirstPageEvent {
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finRstPps;
    private long curConPps;
    private long increaseConPps;
    private long specialPps;
    private long specialKbps;
    private long synReboundPps;
    private long synAckReboundPps;

    public TcpDnsBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof TcpDnsBizFlowEvent) {
            TcpDnsBizFlowEvent other = (TcpDnsBizFlowEvent) event;
            synPps += other.synPps;
            synAckPps += other.synAckPps;
            ackPps += other.ackPps;
            finRstPps += other.finRstPps;
            curConPps += other.curConPps;
            increaseConPps += other.increaseConPps;
            specialPps += other.specialPps;
            specialKbps += other.specialKbps;
            synReboundPps += other.synReboundPps;
            synAckReboundPps += other.synAckReboundPps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        synPps = devideUp(synPps, number);
        synAckPps = devideUp(synAckPps, number);
        ackPps = devideUp(ackPps, number);
        finRstPps = devideUp(finRstPps, number);
        curConPps = devideUp(curConPps, number);
        increaseConPps = devideUp(increaseConPps, number);
        specialPps = devideUp(specialPps, number);
        specialKbps = devideUp(specialKbps, number);
        synReboundPps = devideUp(synReboundPps, number);
        synAckReboundPps = devideUp(synAckReboundPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof TcpDnsBizFlowEvent) {
            TcpDnsBizFlowEvent other = (TcpDnsBizFlowEvent) event;
            synPps = Math.max(synPps, other.synPps);
            synAckPps = Math.max(synAckPps, other.synAckPps);
            ackPps = Math.max(ackPps, other.ackPps);
            finRstPps = Math.max(finRstPps, other.finRstPps);
            curConPps = Math.max(curConPps, other.curConPps);
            increaseConPps = Math.max(increaseConPps, other.increaseConPps);
            specialPps = Math.max(specialPps, other.specialPps);
            specialKbps = Math.max(specialKbps, other.specialKbps);
            synReboundPps = Math.max(synReboundPps, other.synReboundPps);
            synAckReboundPps = Math.max(synAckReboundPps, other.synAckReboundPps);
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

    public long getCurConPps() {
        return curConPps;
    }

    public void setCurConPps(long curConPps) {
        this.curConPps = curConPps;
    }

    public long getIncreaseConPps() {
        return increaseConPps;
    }

    public void setIncreaseConPps(long increaseConPps) {
        this.increaseConPps = increaseConPps;
    }

    public long getSpecialPps() {
        return specialPps;
    }

    public void setSpecialPps(long specialPps) {
        this.specialPps = specialPps;
    }

    public long getSpecialKbps() {
        return specialKbps;
    }

    public void setSpecialKbps(long specialKbps) {
        this.specialKbps = specialKbps;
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
