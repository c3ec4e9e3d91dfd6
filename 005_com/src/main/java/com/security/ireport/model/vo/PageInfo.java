package com.security.ireport.model.vo;

import java.util.List;

/**
 * One page of results, with the page asked for and the total count.
 */
public class PageInfo<T> {
    private List<T> results;
    private int total;

    public List<T> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    private ParamPage page;

    public PageInfo(List<T> results, ParamPage page, int total) {
        this.results = results;
        this.page = page;
        this.total = total;
    }

    public ParamPage getPage() {
        return page;
    }
}
