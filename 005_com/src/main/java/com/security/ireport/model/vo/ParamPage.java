package com.security.ireport.model.vo;

/**
 * A page asked for: first row (from 0) and row count.
 */
public class ParamPage {
    private int limit;
    private int start;

    public int getLimit() {
        return limit;
    }

    public int getStart() {
        return start;
    }

    public ParamPage(int start, int limit) {
        this.start = start;
        this.limit = limit;
    }
}
