package com.security.ireport.engine.definition;

import java.util.List;

/**
 * A header row of a report table.
 */
public class HeaderRow {
    private List<HeaderColumn> headerColumnList;

    public List<HeaderColumn> getHeaderColumnList() {
        return headerColumnList;
    }

    public void setHeaderColumnList(List<HeaderColumn> headerColumnList) {
        this.headerColumnList = headerColumnList;
    }
}
