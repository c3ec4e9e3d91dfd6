package com.security.ireport.engine.dataset;

import java.io.Serializable;

/**
 * A field of a data source: its name, Java type and, for SQL data sources, the result column
 * (section) it is read from.
 */
public class FieldInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fieldName;

    private String fieldType;

    private String section;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
