package com.hs.atic.sdk.util;

import com.huawei.atic.device.model.AticDevice;

public class BaseLineGetSuggestionValueQueryBean {
    private long baselineValue;
    private Integer currentValue;
    private Integer currentValueWeight;
    private AticDevice device;
    private String policyItem;
    private String serviceType;

    public long getBaselineValue() {
        return baselineValue;
    }

    public void setBaselineValue(long baselineValue) {
        this.baselineValue = baselineValue;
    }

    public Integer getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Integer currentValue) {
        this.currentValue = currentValue;
    }

    public Integer getCurrentValueWeight() {
        return currentValueWeight;
    }

    public void setCurrentValueWeight(Integer currentValueWeight) {
        this.currentValueWeight = currentValueWeight;
    }

    public AticDevice getDevice() {
        return device;
    }

    public void setDevice(AticDevice device) {
        this.device = device;
    }

    public String getPolicyItem() {
        return policyItem;
    }

    public void setPolicyItem(String policyItem) {
        this.policyItem = policyItem;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
