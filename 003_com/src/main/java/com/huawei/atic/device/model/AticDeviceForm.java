package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * A device as the "devices deleted" message (code 116) carries it: its managed-object id and type.
 */
public class AticDeviceForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private long moId;

    private int deviceType;

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
