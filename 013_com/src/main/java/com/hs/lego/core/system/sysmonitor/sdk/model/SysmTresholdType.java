package com.hs.lego.core.system.sysmonitor.sdk.model;

/**
 * 资源阈值的类型，value为阈值记录的ID
 */
public enum SysmTresholdType {
    cpu(1), mem(2), disk(3), db(4), installdisk(5);

    private final int value;

    SysmTresholdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
