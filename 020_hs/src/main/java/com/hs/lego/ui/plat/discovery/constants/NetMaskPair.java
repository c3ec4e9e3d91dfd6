package com.hs.lego.ui.plat.discovery.constants;

/**
 * A label and a value for a combo list, read by pages as "label" and "value".
 */
public class NetMaskPair {
    private final String label;

    private final String value;

    public NetMaskPair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
