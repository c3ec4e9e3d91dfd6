package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * A policy parameter of a device model: its range of values (or the list of choices), default and unit.
 */
public class ParaBean implements Serializable {
    private Long maxVal;
    private Long minVal;
    private Integer paraDefault;
    private String paraRange;
    private String paraUnit;

    private static final long serialVersionUID = 1L;

    public Long getMaxVal() {
        return maxVal;
    }

    public void setMaxVal(Long maxVal) {
        this.maxVal = maxVal;
    }

    public Long getMinVal() {
        return minVal;
    }

    public void setMinVal(Long minVal) {
        this.minVal = minVal;
    }

    public Integer getParaDefault() {
        return paraDefault;
    }

    public void setParaDefault(Integer paraDefault) {
        this.paraDefault = paraDefault;
    }

    public String getParaRange() {
        return paraRange;
    }

    public void setParaRange(String paraRange) {
        this.paraRange = paraRange;
    }

    public String getParaUnit() {
        return paraUnit;
    }

    public void setParaUnit(String paraUnit) {
        this.paraUnit = paraUnit;
    }
}
