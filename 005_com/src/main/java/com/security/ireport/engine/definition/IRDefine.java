package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * The titles of a report and the number of columns of its page grid.
 */
public class IRDefine implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;

    private String mainTitle;

    private int columnNumber = 1;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = columnNumber;
    }
}
