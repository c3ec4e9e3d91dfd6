package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * A device main type (table T_maindevicetype), keyed by its name.
 */
public class MainDeviceType implements Serializable {
    private static final long serialVersionUID = 83721848L;

    private String name;

    public MainDeviceType() {
    }

    public MainDeviceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
