package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * A cell of a header row of a report table.
 */
public class HeaderColumn implements Serializable {
    private static final long serialVersionUID = 1L;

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
