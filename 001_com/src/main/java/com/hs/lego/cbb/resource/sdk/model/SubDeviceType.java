package com.hs.lego.cbb.resource.sdk.model;

import java.io.Serializable;

/**
 * A device sub type (table T_subdevicetype), keyed by its name.
 */
public class SubDeviceType implements Serializable {
    private static final long serialVersionUID = 280171470L;

    private String name;

    public SubDeviceType() {
    }

    public SubDeviceType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
