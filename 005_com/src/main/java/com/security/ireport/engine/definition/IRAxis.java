package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * An axis of a chart: its label and the format of its values (formatType "date" with a
 * SimpleDateFormat pattern in formatValue, or a number pattern).
 */
public class IRAxis implements Serializable {
    private static final long serialVersionUID = 1L;

    private String label;

    private String formatType;

    private String formatValue;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getFormatValue() {
        return formatValue;
    }

    public void setFormatValue(String formatValue) {
        this.formatValue = formatValue;
    }
}
