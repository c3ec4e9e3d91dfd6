package com.hs.vsm.neglobal.vo;

/**
 * A row of the global settings list: a DDoS device with its enabled defences and the deploy state of
 * each global feature.
 */
public class GlobalDevice {
    private Long id;
    private Long deviceId;
    private String deviceName;
    private String deviceIP;
    private Integer locationSwitch;
    private String params;
    private String ipList;
    private String deployState;
    private String blackDepState;
    private String bypassDepState;
    private String filterDepState;
    private String proxyIpDepState;
    private String domainDeployState;
    private String recentSaveTime;
    private String errorMsgKey;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public Integer getLocationSwitch() {
        return locationSwitch;
    }

    public void setLocationSwitch(Integer locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getIpList() {
        return ipList;
    }

    public void setIpList(String ipList) {
        this.ipList = ipList;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getBlackDepState() {
        return blackDepState;
    }

    public void setBlackDepState(String blackDepState) {
        this.blackDepState = blackDepState;
    }

    public String getBypassDepState() {
        return bypassDepState;
    }

    public void setBypassDepState(String bypassDepState) {
        this.bypassDepState = bypassDepState;
    }

    public String getFilterDepState() {
        return filterDepState;
    }

    public void setFilterDepState(String filterDepState) {
        this.filterDepState = filterDepState;
    }

    public String getProxyIpDepState() {
        return proxyIpDepState;
    }

    public void setProxyIpDepState(String proxyIpDepState) {
        this.proxyIpDepState = proxyIpDepState;
    }

    public String getDomainDeployState() {
        return domainDeployState;
    }

    public void setDomainDeployState(String domainDeployState) {
        this.domainDeployState = domainDeployState;
    }

    public String getRecentSaveTime() {
        return recentSaveTime;
    }

    public void setRecentSaveTime(String recentSaveTime) {
        this.recentSaveTime = recentSaveTime;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }
}
