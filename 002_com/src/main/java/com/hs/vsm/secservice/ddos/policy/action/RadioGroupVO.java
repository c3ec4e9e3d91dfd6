package com.hs.vsm.secservice.ddos.policy.action;

public class RadioGroupVO {
    private Integer key;
    private String label;

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
