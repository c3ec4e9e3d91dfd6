package com.hs.atic.collector.biz.event.process;

import com.hs.atic.collector.entity.event.Event;

import java.util.Collections;

/**
 * Sums the events of one key: the records of one cycle (all cpus) are added up, and the cycles
 * of a period are averaged.
 */
public class SumCycEvent<T extends Event> {
    private T cycEvent;

    private T sumEvent;

    private int cycNum;

    private boolean updated;

    private boolean canDestroy;

    public SumCycEvent(T event) {
        addEvent(event);
    }

    @SuppressWarnings("unchecked")
    public void addEvent(T event) {
        if (null == cycEvent) {
            cycEvent = (T) event.getCopyEvent();
        }
        cycEvent.merge(Collections.singletonList(event));
        updated = true;
    }

    /**
     * Closes the current cycle: its sum joins the period.
     */
    @SuppressWarnings("unchecked")
    public void sumOnOneCyc() {
        if (null == cycEvent) {
            return;
        }
        if (null == sumEvent) {
            sumEvent = (T) cycEvent.getCopyEvent();
        }
        sumEvent.merge(Collections.singletonList(cycEvent));
        cycNum++;
        cycEvent = null;
    }

    /**
     * @return the average of the period's cycles, or null when nothing arrived
     */
    public T getInEvent() {
        sumOnOneCyc();
        if (null == sumEvent) {
            return null;
        }
        sumEvent.average(cycNum);
        return sumEvent;
    }

    /**
     * Starts a new period; a key that got nothing during the last one may be dropped.
     */
    public void reset() {
        canDestroy = !updated;
        updated = false;
        sumEvent = null;
        cycNum = 0;
    }

    public boolean isCanDestroy() {
        return canDestroy;
    }
}
