package com.hs.vsm.secservice.ddos.model;

/**
 * A filter applied on a device to a zone (zone 0 with gloApplyFlag 1: globally), in one direction, with its preference and deploy state.
 */
public class FilterDeviceZoneInfo {
    private Integer deleteFlag;
    private String deployState;
    private Long deviceId;
    private int direction;
    private Long filterId;
    private int gloApplyFlag;
    private Long id;
    private Long preference;
    private Long zoneId;
    /** whether the filter's definition is on the device */
    private Boolean filterDefineState;

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Long getFilterId() {
        return filterId;
    }

    public void setFilterId(Long filterId) {
        this.filterId = filterId;
    }

    public int getGloApplyFlag() {
        return gloApplyFlag;
    }

    public void setGloApplyFlag(int gloApplyFlag) {
        this.gloApplyFlag = gloApplyFlag;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Boolean getFilterDefineState() {
        return filterDefineState;
    }

    public void setFilterDefineState(Boolean filterDefineState) {
        this.filterDefineState = filterDefineState;
    }
}
