package com.hs.lego.cbb.task.sdk.service;

/**
 * Who a task belongs to, stored as its value: a user's task or one of the system.
 */
public enum TaskCategory {
    user(0),
    system(1);

    private final int value;

    TaskCategory(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
