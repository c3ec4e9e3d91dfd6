package com.security.ireport.engine.definition;

/**
 * A text element of a report.
 */
public class IRTextField extends ComponentElement {
    private static final long serialVersionUID = 1L;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
