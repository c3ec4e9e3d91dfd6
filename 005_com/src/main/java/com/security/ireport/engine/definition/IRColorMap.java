package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * The colour of one key (series or category) of a chart, as "#rrggbb".
 */
public class IRColorMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private String key;

    private String color;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
