package com.hs.lego.ui.plat.menu.vo;

/**
 * One choice of a selection list: its key and its label.
 */
public class ResultVO {
    private int key;

    private String label;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
