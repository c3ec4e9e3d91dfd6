package com.hs.lego.ui.plat.fault.webapp.action;

/**
 * An alarm field that a notice can carry, by its label.
 */
public class Segment {
    private String name;

    public Segment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
