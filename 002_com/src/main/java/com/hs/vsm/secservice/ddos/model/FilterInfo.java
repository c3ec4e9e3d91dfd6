package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A stored filter; its fields are those of FilterForm.
 */
public class FilterInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceType;
    private Integer filterAction;
    private Integer filterAlert;
    private Integer filterId;
    private Integer filterMode;
    private String filterName;
    private String filterType;
    private Long pkid;
    private boolean deployApply;
    private String deployState;
    private int direction;
    private boolean editGloFilter;
    private boolean globalFilterConfig;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public Integer getFilterAlert() {
        return filterAlert;
    }

    public void setFilterAlert(Integer filterAlert) {
        this.filterAlert = filterAlert;
    }

    public Integer getFilterId() {
        return filterId;
    }

    public void setFilterId(Integer filterId) {
        this.filterId = filterId;
    }

    public Integer getFilterMode() {
        return filterMode;
    }

    public void setFilterMode(Integer filterMode) {
        this.filterMode = filterMode;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public boolean isDeployApply() {
        return deployApply;
    }

    public void setDeployApply(boolean deployApply) {
        this.deployApply = deployApply;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isEditGloFilter() {
        return editGloFilter;
    }

    public void setEditGloFilter(boolean editGloFilter) {
        this.editGloFilter = editGloFilter;
    }

    public boolean isGlobalFilterConfig() {
        return globalFilterConfig;
    }

    public void setGlobalFilterConfig(boolean globalFilterConfig) {
        this.globalFilterConfig = globalFilterConfig;
    }
}
