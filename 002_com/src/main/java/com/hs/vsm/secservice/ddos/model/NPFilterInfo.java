package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A stored NP filter; its fields are those of NPFilterForm.
 */
public class NPFilterInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer filterAction;
    private String filterName;
    private Long id;
    private String protocolType;
    private Long filterAlert;
    private Integer filterIndex;
    private Integer protocolNumber;

    public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public Long getFilterAlert() {
        return filterAlert;
    }

    public void setFilterAlert(Long filterAlert) {
        this.filterAlert = filterAlert;
    }

    public Integer getFilterIndex() {
        return filterIndex;
    }

    public void setFilterIndex(Integer filterIndex) {
        this.filterIndex = filterIndex;
    }

    public Integer getProtocolNumber() {
        return protocolNumber;
    }

    public void setProtocolNumber(Integer protocolNumber) {
        this.protocolNumber = protocolNumber;
    }
}
