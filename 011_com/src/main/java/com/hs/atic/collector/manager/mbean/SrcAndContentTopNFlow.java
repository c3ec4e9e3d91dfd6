package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.entity.event.Event;

/**
 * The source and content top-N events of the current period.
 */
public class SrcAndContentTopNFlow implements SrcAndContentTopNFlowMBean {
    private int eventNum;

    public synchronized void add5minEvent(Event event) {
        eventNum++;
    }

    public synchronized void sub5minEvent(Event event) {
        if (eventNum > 0) {
            eventNum--;
        }
    }

    public synchronized int getEventNum() {
        return eventNum;
    }
}
