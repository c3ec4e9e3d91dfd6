package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A state of report tasks (0 hung up, 1 in use, 2 past its end; -1 any) and its name.
 */
public class TaskStateForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private int state;

    private String name;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
