package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A schedule of report tasks (1 day, 2 week, 3 month, 4 year; -1 any) and its name.
 */
public class TaskScheduleForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private int schedule;

    private String name;

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
