package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.util.List;

/**
 * The filters (with their preferences) applied on a device to a zone, or globally (gloApplyFlag 1), in one direction.
 */
public class FilterDeviceZoneForm {
    private String deployState;
    private Long deviceId;
    private Long filterId;
    private int gloApplyFlag;
    private Long zoneId;
    private int direction;
    private List<Long> filterIdList;
    private List<Long> filterPreferenceList;
    private Long preference;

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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public List<Long> getFilterIdList() {
        return filterIdList;
    }

    public void setFilterIdList(List<Long> filterIdList) {
        this.filterIdList = filterIdList;
    }

    public List<Long> getFilterPreferenceList() {
        return filterPreferenceList;
    }

    public void setFilterPreferenceList(List<Long> filterPreferenceList) {
        this.filterPreferenceList = filterPreferenceList;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
    }
}
