package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * A named value of a report's first page, handed to its template as a parameter.
 */
public class ExtendAttribute implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
