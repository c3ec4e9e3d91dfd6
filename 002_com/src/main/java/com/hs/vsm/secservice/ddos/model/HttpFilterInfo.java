package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A match rule of a filter (a key and its content); its fields are those of HttpFilterForm.
 */
public class HttpFilterInfo implements Serializable {
    private Long id;
    private static final long serialVersionUID = 1L;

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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
