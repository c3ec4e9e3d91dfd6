package com.security.ireport.model.vo;

/**
 * One value of a report condition: key and value.
 */
public class JsonValueItem {
    private String text;
    private String value;
    private String key;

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public JsonValueItem() {
    }

    public JsonValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
