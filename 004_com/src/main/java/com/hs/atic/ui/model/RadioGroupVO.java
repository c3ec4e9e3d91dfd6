package com.hs.atic.ui.model;

/**
 * A radio group choice: its value and label.
 */
public class RadioGroupVO {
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
