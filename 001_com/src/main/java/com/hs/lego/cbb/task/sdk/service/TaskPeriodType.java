package com.hs.lego.cbb.task.sdk.service;

/**
 * Unit of a task's period, stored as its value.
 */
public enum TaskPeriodType {
    date(1),
    week(2),
    month(3);

    private final int value;

    TaskPeriodType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
