package com.security.ireport.engine.definition;

/**
 * A cell of a header row of a report table.
 */
public class HeaderColumn {
    private int colspan;
    private String value;

    public int getColspan() {
        return colspan;
    }

    public void setColspan(int colspan) {
        this.colspan = colspan;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
