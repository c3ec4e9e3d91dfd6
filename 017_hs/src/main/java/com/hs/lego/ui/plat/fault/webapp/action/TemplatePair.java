package com.hs.lego.ui.plat.fault.webapp.action;

/**
 * A label and its value, for the option lists of the notify rule form.
 */
public class TemplatePair {
    private String label;

    private Long value;

    public TemplatePair(String label, Long value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public Long getValue() {
        return value;
    }
}
