package com.hs.lego.nem.topo.sdk.model;

import java.io.Serializable;

/**
 * One named display attribute of a tree node, e.g. its sort position.
 */
public class UIStyle implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String name;

    private final String value;

    public UIStyle(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
