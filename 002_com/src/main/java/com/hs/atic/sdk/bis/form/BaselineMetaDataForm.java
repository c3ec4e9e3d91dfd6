package com.hs.atic.sdk.bis.form;

import com.huawei.atic.device.model.AticDevice;

public class BaselineMetaDataForm {
    private String deviceIp;
    private int direction;
    private String key;
    private String readDevIp;
    private long realBizId;
    private int realDevType;
    private long realZoneId;
    private Long serviceId;
    private String serviceType;
    private long value;
    private Long zoneId;

    public String getDeviceIp() {
        return deviceIp;
    }

    public int getDirection() {
        return direction;
    }

    public String getKey() {
        return key;
    }

    public String getReadDevIp() {
        return readDevIp;
    }

    public long getRealBizId() {
        return realBizId;
    }

    public int getRealDevType() {
        return realDevType;
    }

    public long getRealZoneId() {
        return realZoneId;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void dataCopy(BaselineMetaDataForm data) {
        // Does nothing.
    }
}
