package com.hs.lego.ui.plat.common.constants;

/**
 * A label and a value, for the options of a list or the rows of a result grid. Pages read them
 * as the properties "label" and "value".
 */
public class LangPair {
    private final String label;

    private final String value;

    /**
     * @param label the label
     * @param value the value
     */
    public LangPair(String label, String value) {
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
