package com.hs.lego.ui.plat.common.constants;

import java.util.List;

/**
 * A page of rows answered as JSON: the rows and their total number.
 */
public class PageItem {
    private List<?> data;

    private int total;

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
