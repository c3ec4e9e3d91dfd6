package com.hs.atic.sdk.bis.form;

import java.io.Serializable;
import java.util.List;

/**
 * 自定义地域及其IP段
 */
public class LocationCustomForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long pkId;
    private String locationName;
    private String locationType;
    private String description;
    private String deployStatus;
    private String deployStatus4Jsp;
    private Long deployTime;
    private String deployTime4Jsp;
    private List<LocationIpForm> locationIpList;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeployStatus() {
        return deployStatus;
    }

    public void setDeployStatus(String deployStatus) {
        this.deployStatus = deployStatus;
    }

    public String getDeployStatus4Jsp() {
        return deployStatus4Jsp;
    }

    public void setDeployStatus4Jsp(String deployStatus4Jsp) {
        this.deployStatus4Jsp = deployStatus4Jsp;
    }

    public Long getDeployTime() {
        return deployTime;
    }

    public void setDeployTime(Long deployTime) {
        this.deployTime = deployTime;
    }

    public String getDeployTime4Jsp() {
        return deployTime4Jsp;
    }

    public void setDeployTime4Jsp(String deployTime4Jsp) {
        this.deployTime4Jsp = deployTime4Jsp;
    }

    public List<LocationIpForm> getLocationIpList() {
        return locationIpList;
    }

    public void setLocationIpList(List<LocationIpForm> locationIpList) {
        this.locationIpList = locationIpList;
    }
}
