package com.hs.atic.intelligentdefense.entity;

import java.io.Serializable;

/**
 * A measure that stream-monitor conditions test, with its type.
 */
public class StreamMonitorMeasureName implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private Integer type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
