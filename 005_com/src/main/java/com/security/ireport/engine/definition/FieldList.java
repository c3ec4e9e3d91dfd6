package com.security.ireport.engine.definition;

import com.security.ireport.engine.dataset.FieldInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields that a SQL data source's statement returns, in column order.
 */
public class FieldList implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<FieldInfo> fieldList = new ArrayList<FieldInfo>();

    public List<FieldInfo> getFieldList() {
        return fieldList;
    }

    public void setFieldList(List<FieldInfo> fieldList) {
        this.fieldList = fieldList;
    }
}
