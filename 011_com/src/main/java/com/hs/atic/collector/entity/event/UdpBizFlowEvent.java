package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * UDP business flow of one business id.
 */
public class UdpBizFlowEvent extends FirstPageEvent {
    private long curConPps;
    private long increaseConPps;
    private long specialPps;
    private long specialKbps;

    public UdpBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof UdpBizFlowEvent) {
            UdpBizFlowEvent other = (UdpBizFlowEvent) event;
            curConPps += other.curConPps;
            increaseConPps += other.increaseConPps;
            specialPps += other.specialPps;
            specialKbps += other.specialKbps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        curConPps = devideUp(curConPps, number);
        increaseConPps = devideUp(increaseConPps, number);
        specialPps = devideUp(specialPps, number);
        specialKbps = devideUp(specialKbps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof UdpBizFlowEvent) {
            UdpBizFlowEvent other = (UdpBizFlowEvent) event;
            curConPps = Math.max(curConPps, other.curConPps);
            increaseConPps = Math.max(increaseConPps, other.increaseConPps);
            specialPps = Math.max(specialPps, other.specialPps);
            specialKbps = Math.max(specialKbps, other.specialKbps);
        }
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
}
