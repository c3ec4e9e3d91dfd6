package com.hs.lego.core.sdk.comm;

import java.io.Serializable;

/**
 * Sort order of a paged query: the field to sort on and "asc" or "desc".
 */
public class SortUnit implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fieldName;

    private String sortType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
