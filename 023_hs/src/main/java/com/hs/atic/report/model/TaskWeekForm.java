package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A weekday of weekly report tasks (1 Monday to 7 Sunday) and its name.
 */
public class TaskWeekForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private int week;

    private String name;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
