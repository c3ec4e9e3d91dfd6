package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A choice of a select box of the report pages: its value and name.
 */
public class SelectForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String selectValue;

    private String selectName;

    public String getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(String selectValue) {
        this.selectValue = selectValue;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}
