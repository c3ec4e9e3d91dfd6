package com.hs.lego.ui.tag.ctrls;

/**
 * Action控件的一项数据：显示值、序号和文本
 */
public class SimpleData {

    private String dispalyValue;

    private int value;

    private String label;

    public void setDispalyValue(String dispalyValue) {
        this.dispalyValue = dispalyValue;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
