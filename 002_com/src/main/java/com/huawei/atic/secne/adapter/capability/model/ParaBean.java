package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * Minimal model so that IDdosDevCapabilityService compiles; part 002 gives it its members.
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

    public Long getMinVal() {
        return minVal;
    }

    public Integer getParaDefault() {
        return paraDefault;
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
