package com.security.ireport.engine.definition;

import java.io.Serializable;
import java.util.List;

/**
 * A header row of a report table.
 */
public class HeaderRow implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<HeaderColumn> headerColumnList;

    public List<HeaderColumn> getHeaderColumnList() {
        return headerColumnList;
    }

    public void setHeaderColumnList(List<HeaderColumn> headerColumnList) {
        this.headerColumnList = headerColumnList;
    }
}
