package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * A match rule of an HTTP filter: the key (e.g. source-ip, url) and its content.
 */
public class HttpFilterForm {
    private String filterContent;
    private String filterKey;
    private Long filterId;

    public String getFilterContent() {
        return filterContent;
    }

    public void setFilterContent(String filterContent) {
        this.filterContent = filterContent;
    }

    public String getFilterKey() {
        return filterKey;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }
}
