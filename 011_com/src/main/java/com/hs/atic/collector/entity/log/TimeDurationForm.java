package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A part of a time range and the table granularity it is read from.
 */
public class TimeDurationForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private long startTime;
    private long endTime;
    private String timeType;

    public TimeDurationForm() {
    }

    public TimeDurationForm(long startTime, long endTime, String timeType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeType = timeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getTimeType() {
        return timeType;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }
}
