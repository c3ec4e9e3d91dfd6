package com.hs.lego.cbb.fault.sdk.model;

/**
 * The page and order of a notify rule list.
 */
public class NotifyRuleQueryCondition {
    private String sortField;

    private String sortType;

    private int start;

    private int pageSize;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
