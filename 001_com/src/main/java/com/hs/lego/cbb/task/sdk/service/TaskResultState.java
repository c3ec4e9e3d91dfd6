package com.hs.lego.cbb.task.sdk.service;

/**
 * Outcome of a task run, stored in TaskResult.result.
 */
public enum TaskResultState {
    fail(0),
    sucess(1);

    private final int value;

    TaskResultState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
