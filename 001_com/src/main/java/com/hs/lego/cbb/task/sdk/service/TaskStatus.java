package com.hs.lego.cbb.task.sdk.service;

/**
 * State of a task, stored as its value.
 */
public enum TaskStatus {
    idle(0),
    running(1),
    suspend(2),
    finish(3);

    private final int value;

    TaskStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @param value stored value
     * @return the state with that value, or null
     */
    public static TaskStatus getTaskState(Integer value) {
        for (TaskStatus status : values()) {
            if (value != null && status.value == value.intValue()) {
                return status;
            }
        }
        return null;
    }
}
