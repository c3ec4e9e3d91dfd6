package com.security.ireport.engine.dataset;

/**
 * Sort order of a report table: field and type (ASC or DESC).
 */
public class OrderInfo {
    private String orderField;
    private String orderType;

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
