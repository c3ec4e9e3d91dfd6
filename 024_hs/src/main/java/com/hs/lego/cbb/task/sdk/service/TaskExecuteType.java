package com.hs.lego.cbb.task.sdk.service;

/**
 * How a task runs, stored as its value: once, or periodically.
 */
public enum TaskExecuteType {
    single(1),
    period(2);

    private final int value;

    TaskExecuteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
