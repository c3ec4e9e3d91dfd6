package com.hs.lego.core.system.syslog.sdk.service;

/**
 * Result of an operation-log entry, stored as its value.
 */
public enum SysoplogResultLevel {
    failed(0),
    success(1);

    private final int value;

    SysoplogResultLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
