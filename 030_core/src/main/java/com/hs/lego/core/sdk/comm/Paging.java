package com.hs.lego.core.sdk.comm;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a query result: the rows of the page and the total number of rows that match the
 * query. A Paging on which nothing was set has no data (null) and a count of 0.
 */
public class Paging implements Serializable {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 3079525513263310792L;

    /**
     * Total number of matching rows, over all pages.
     */
    private int count;

    /**
     * Rows of this page.
     */
    private List data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List getData() {
        return data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
