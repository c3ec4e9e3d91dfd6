package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * SIP business flow of one business id.
 */
public class SipBizFlowEvent extends FirstPageEvent {
    private long curConPps;
    private long increaseConPps;
    private long invitePps;
    private long replyPps;

    public SipBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
        if (event instanceof SipBizFlowEvent) {
            SipBizFlowEvent other = (SipBizFlowEvent) event;
            curConPps += other.curConPps;
            increaseConPps += other.increaseConPps;
            invitePps += other.invitePps;
            replyPps += other.replyPps;
        }
    }

    @Override
    public void average(int number) {
        super.average(number);
        curConPps = devideUp(curConPps, number);
        increaseConPps = devideUp(increaseConPps, number);
        invitePps = devideUp(invitePps, number);
        replyPps = devideUp(replyPps, number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
        if (event instanceof SipBizFlowEvent) {
            SipBizFlowEvent other = (SipBizFlowEvent) event;
            curConPps = Math.max(curConPps, other.curConPps);
            increaseConPps = Math.max(increaseConPps, other.increaseConPps);
            invitePps = Math.max(invitePps, other.invitePps);
            replyPps = Math.max(replyPps, other.replyPps);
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

    public long getInvitePps() {
        return invitePps;
    }

    public void setInvitePps(long invitePps) {
        this.invitePps = invitePps;
    }

    public long getReplyPps() {
        return replyPps;
    }

    public void setReplyPps(long replyPps) {
        this.replyPps = replyPps;
    }
}
