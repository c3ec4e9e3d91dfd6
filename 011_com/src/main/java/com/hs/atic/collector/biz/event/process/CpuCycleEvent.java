package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

/**
 * Sums the events of one key over a report cycle, as Cpu5minEvent does over five minutes.
 */
public class CpuCycleEvent<T extends Event> extends Cpu5minEvent<T> {
    public CpuCycleEvent(T event) {
        super(event);
    }
}
