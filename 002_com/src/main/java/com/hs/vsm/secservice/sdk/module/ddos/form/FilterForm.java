package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.util.List;

/**
 * A filter (template): its type, mode, action and alert threshold, HTTP match rules, and the devices and zones it is applied to.
 */
public class FilterForm {
    private List<Long> deviceIdList;
    private String deviceType;
    private Integer filterAction;
    private Integer filterAlert;
    private Integer filterId;
    private Integer filterMode;
    private String filterName;
    private String filterType;
    private List<HttpFilterForm> httpFilterFormList;
    private Long pkid;
    private List<Long> zoneIdList;
    private boolean deployApply;
    private String deployState;
    private int direction;
    private boolean editGloFilter;
    private boolean globalFilterConfig;

    public List<Long> getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(List<Long> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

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

    public List<HttpFilterForm> getHttpFilterFormList() {
        return httpFilterFormList;
    }

    public void setHttpFilterFormList(List<HttpFilterForm> httpFilterFormList) {
        this.httpFilterFormList = httpFilterFormList;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public List<Long> getZoneIdList() {
        return zoneIdList;
    }

    public void setZoneIdList(List<Long> zoneIdList) {
        this.zoneIdList = zoneIdList;
    }

    public boolean isDeployApply() {
        return deployApply;
    }

    public boolean getDeployApply() {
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

    public boolean getEditGloFilter() {
        return editGloFilter;
    }

    public void setEditGloFilter(boolean editGloFilter) {
        this.editGloFilter = editGloFilter;
    }

    public boolean isGlobalFilterConfig() {
        return globalFilterConfig;
    }

    public boolean getGlobalFilterConfig() {
        return globalFilterConfig;
    }

    public void setGlobalFilterConfig(boolean globalFilterConfig) {
        this.globalFilterConfig = globalFilterConfig;
    }

    /**
     * @return the settings of the filter (not its name, id or the devices and zones it is applied
     *         to), compared to tell whether a filter was changed
     */
    public String getCalcCrcString() {
        StringBuilder sb = new StringBuilder("FilterForm [filterType=").append(filterType)
            .append(", deviceType=").append(deviceType).append(", filterMode=").append(filterMode)
            .append(", filterAction=").append(filterAction).append(", filterAlert=").append(filterAlert)
            .append(", direction=").append(direction).append(", httpFilters=");
        if (null != httpFilterFormList) {
            for (HttpFilterForm httpFilter : httpFilterFormList) {
                sb.append('(').append(httpFilter.getFilterKey()).append(':').append(httpFilter.getFilterContent())
                    .append(')');
            }
        }
        return sb.append(']').toString();
    }
}
