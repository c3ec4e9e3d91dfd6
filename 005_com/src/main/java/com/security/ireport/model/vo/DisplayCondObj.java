package com.security.ireport.model.vo;

/**
 * A condition of a report as an export shows it: its name (key), label and values.
 */
public class DisplayCondObj {
    private String key;

    private String label;

    private String value;

    public DisplayCondObj(String key, String label, String value) {
        this.key = key;
        this.label = label;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
