package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * HTTP business flow of one business id.
 */
public class HttpBizFlowEvent extends FirstPageEvent {
    private long synPps;
    private long synAckPps;
    private long ackPps;
    private long finRstPps;
    private long curConPps;
    private long increaseConPps;
    private long getPps;
    private long postPps;
    private long hostPps;
    private long reboundGetPps;
    private long reboundPostPps;
    private long synReboundPps;
    private long synAckReboundPps;

    public HttpBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof HttpBizFlowEvent) {
            HttpBizFlowEvent other = (HttpBizFlowEvent) event;
            synPps += other.synPps;
            synAckPps += other.synAckPps;
            ackPps += other.ackPps;
            finRstPps += other.finRstPps;
            curConPps += other.curConPps;
            increaseConPps += other.increaseConPps;
            getPps += other.getPps;
            postPps += other.postPps;
            hostPps += other.hostPps;
            reboundGetPps += other.reboundGetPps;
            reboundPostPps += other.reboundPostPps;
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
        getPps = devideUp(getPps, number);
        postPps = devideUp(postPps, number);
        hostPps = devideUp(hostPps, number);
        reboundGetPps = devideUp(reboundGetPps, number);
        reboundPostPps = devideUp(reboundPostPps, number);
        synReboundPps = devideUp(synReboundPps, number);
        synAckReboundPps = devideUp(synAckReboundPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof HttpBizFlowEvent) {
            HttpBizFlowEvent other = (HttpBizFlowEvent) event;
            synPps = Math.max(synPps, other.synPps);
            synAckPps = Math.max(synAckPps, other.synAckPps);
            ackPps = Math.max(ackPps, other.ackPps);
            finRstPps = Math.max(finRstPps, other.finRstPps);
            curConPps = Math.max(curConPps, other.curConPps);
            increaseConPps = Math.max(increaseConPps, other.increaseConPps);
            getPps = Math.max(getPps, other.getPps);
            postPps = Math.max(postPps, other.postPps);
            hostPps = Math.max(hostPps, other.hostPps);
            reboundGetPps = Math.max(reboundGetPps, other.reboundGetPps);
            reboundPostPps = Math.max(reboundPostPps, other.reboundPostPps);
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

    public long getHostPps() {
        return hostPps;
    }

    public void setHostPps(long hostPps) {
        this.hostPps = hostPps;
    }

    public long getReboundGetPps() {
        return reboundGetPps;
    }

    public void setReboundGetPps(long reboundGetPps) {
        this.reboundGetPps = reboundGetPps;
    }

    public long getReboundPostPps() {
        return reboundPostPps;
    }

    public void setReboundPostPps(long reboundPostPps) {
        this.reboundPostPps = reboundPostPps;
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
