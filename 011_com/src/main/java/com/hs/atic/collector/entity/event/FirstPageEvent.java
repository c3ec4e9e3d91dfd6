package com.hs.atic.collector.entity.event;

import java.util.List;

/**
 * Flow and business events shown on the first page: they carry total pps and kbps.
 */
public abstract class FirstPageEvent extends Event {
    private long totalPps;
    private long totalKbps;
    private long totalReboundPps;
    private long totalReboundKbps;

    public FirstPageEvent(EventIdentifier identifer) {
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
        if (event instanceof FirstPageEvent) {
            FirstPageEvent other = (FirstPageEvent) event;
            totalPps += other.totalPps;
            totalKbps += other.totalKbps;
            totalReboundPps += other.totalReboundPps;
            totalReboundKbps += other.totalReboundKbps;
        }
    }

    @Override
    public void average(int number) {
        totalPps = devideUp(totalPps, number);
        totalKbps = devideUp(totalKbps, number);
        totalReboundPps = devideUp(totalReboundPps, number);
        totalReboundKbps = devideUp(totalReboundKbps, number);
    }

    @Override
    public void max(Event event) {
        if (event instanceof FirstPageEvent) {
            FirstPageEvent other = (FirstPageEvent) event;
            totalPps = Math.max(totalPps, other.totalPps);
            totalKbps = Math.max(totalKbps, other.totalKbps);
            totalReboundPps = Math.max(totalReboundPps, other.totalReboundPps);
            totalReboundKbps = Math.max(totalReboundKbps, other.totalReboundKbps);
        }
    }

    @Override
    public boolean isLess(Event event) {
        return event instanceof FirstPageEvent && totalPps < ((FirstPageEvent) event).getTotalPps();
    }

    public long getTotalPps() {
        return totalPps;
    }

    public void setTotalPps(long totalPps) {
        this.totalPps = totalPps;
    }

    public long getTotalKbps() {
        return totalKbps;
    }

    public void setTotalKbps(long totalKbps) {
        this.totalKbps = totalKbps;
    }

    public long getTotalReboundPps() {
        return totalReboundPps;
    }

    public void setTotalReboundPps(long totalReboundPps) {
        this.totalReboundPps = totalReboundPps;
    }

    public long getTotalReboundKbps() {
        return totalReboundKbps;
    }

    public void setTotalReboundKbps(long totalReboundKbps) {
        this.totalReboundKbps = totalReboundKbps;
    }
}
