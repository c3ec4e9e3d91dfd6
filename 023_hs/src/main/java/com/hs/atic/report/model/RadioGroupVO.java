package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A choice of a radio group of the report pages: its value and label.
 */
public class RadioGroupVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private int key;

    private String label;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
