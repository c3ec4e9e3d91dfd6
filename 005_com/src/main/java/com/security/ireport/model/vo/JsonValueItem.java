package com.security.ireport.model.vo;

/**
 * One value of a report condition: the value that the data sources read (an id, a number of
 * seconds) and the text shown for it.
 */
public class JsonValueItem {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JsonValueItem() {
    }

    public JsonValueItem(String value, String text) {
        this.value = value;
        this.text = text;
    }
}
