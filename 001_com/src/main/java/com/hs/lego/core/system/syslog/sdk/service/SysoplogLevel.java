package com.hs.lego.core.system.syslog.sdk.service;

/**
 * Danger level of an operation-log entry, stored as its value.
 */
public enum SysoplogLevel {
    info(1),
    normal(2),
    warning(3),
    risk(4);

    private final int value;

    SysoplogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
