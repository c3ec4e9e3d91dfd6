package com.hs.atic.collector.entity.event;

/**
 * Business flow of protocols without their own record.
 */
public class OtherBizFlowEvent extends FirstPageEvent {
    public OtherBizFlowEvent(EventIdentifier identifer) {
        super(identifer);
    }

    /**
     * Adds the counters of an event of the same class.
     */
    public void merge(Event event) {
        super.merge(event);
    }

    @Override
    public void average(int number) {
        super.average(number);
    }

    @Override
    public void max(Event event) {
        super.max(event);
    }
}
