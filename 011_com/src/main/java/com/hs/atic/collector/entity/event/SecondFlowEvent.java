package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Per-second rates of a zone IP, kept for the first page's live view.
 */
public class SecondFlowEvent extends Event {
    private long inPps;
    private long inKbps;
    private long dropPps;
    private long dropKbps;

    public SecondFlowEvent(EventIdentifier identifer) {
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
        if (event instanceof SecondFlowEvent) {
            SecondFlowEvent other = (SecondFlowEvent) event;
            inPps += other.inPps;
            inKbps += other.inKbps;
            dropPps += other.dropPps;
            dropKbps += other.dropKbps;
        }
    }

    @Override
    public void average(int number) {
        inPps = devideUp(inPps, number);
        inKbps = devideUp(inKbps, number);
        dropPps = devideUp(dropPps, number);
        dropKbps = devideUp(dropKbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof SecondFlowEvent) {
            SecondFlowEvent other = (SecondFlowEvent) event;
            inPps = Math.max(inPps, other.inPps);
            inKbps = Math.max(inKbps, other.inKbps);
            dropPps = Math.max(dropPps, other.dropPps);
            dropKbps = Math.max(dropKbps, other.dropKbps);
        }
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }
}
