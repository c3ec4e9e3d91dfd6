package com.hs.vsm.secservice.neglobal.model;

/**
 * Global settings of one DDoS device (table t_vsm_neconf_abnormal): the abnormal-packet defences
 * (params: NAME:enable:value:unit:min:max,...), capture, blackhole, SSL and IP-location switches, and
 * the deploy state of each global feature (black list, white list, domain white list, proxy (CDN) IPs,
 * filters) on the device.
 */
public class FWDefenceAbnormalInfo {
    private Long id;
    private Long deviceId;
    private String params;
    private Long currentCrc;
    private Long deployedCrc;
    private String deployState;
    private String errorMsgKey;
    private long recentSaveTime;
    private Integer locationSwitch;
    private Integer pcapMode;
    private Integer pcapLength;
    private Integer blackholeMode;
    private Integer sslDecryption;
    private String blistDeployState;
    private String blistErrorMsgKey;
    private String bypassDeployState;
    private String bypassErrorMsgKey;
    private String domainDeployState;
    private String domainErrorMsgKey;
    private String proxyIpDeployState;
    private String proxyIpErrorMsgKey;
    private String filterDeployState;
    private String filterErrorParam;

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

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Long getCurrentCrc() {
        return currentCrc;
    }

    public void setCurrentCrc(Long currentCrc) {
        this.currentCrc = currentCrc;
    }

    public Long getDeployedCrc() {
        return deployedCrc;
    }

    public void setDeployedCrc(Long deployedCrc) {
        this.deployedCrc = deployedCrc;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }

    public String getErrorMsgKey() {
        return errorMsgKey;
    }

    public void setErrorMsgKey(String errorMsgKey) {
        this.errorMsgKey = errorMsgKey;
    }

    public long getRecentSaveTime() {
        return recentSaveTime;
    }

    public void setRecentSaveTime(long recentSaveTime) {
        this.recentSaveTime = recentSaveTime;
    }

    public Integer getLocationSwitch() {
        return locationSwitch;
    }

    public void setLocationSwitch(Integer locationSwitch) {
        this.locationSwitch = locationSwitch;
    }

    public Integer getPcapMode() {
        return pcapMode;
    }

    public void setPcapMode(Integer pcapMode) {
        this.pcapMode = pcapMode;
    }

    public Integer getPcapLength() {
        return pcapLength;
    }

    public void setPcapLength(Integer pcapLength) {
        this.pcapLength = pcapLength;
    }

    public Integer getBlackholeMode() {
        return blackholeMode;
    }

    public void setBlackholeMode(Integer blackholeMode) {
        this.blackholeMode = blackholeMode;
    }

    public Integer getSslDecryption() {
        return sslDecryption;
    }

    public void setSslDecryption(Integer sslDecryption) {
        this.sslDecryption = sslDecryption;
    }

    public String getBlistDeployState() {
        return blistDeployState;
    }

    public void setBlistDeployState(String blistDeployState) {
        this.blistDeployState = blistDeployState;
    }

    public String getBlistErrorMsgKey() {
        return blistErrorMsgKey;
    }

    public void setBlistErrorMsgKey(String blistErrorMsgKey) {
        this.blistErrorMsgKey = blistErrorMsgKey;
    }

    public String getBypassDeployState() {
        return bypassDeployState;
    }

    public void setBypassDeployState(String bypassDeployState) {
        this.bypassDeployState = bypassDeployState;
    }

    public String getBypassErrorMsgKey() {
        return bypassErrorMsgKey;
    }

    public void setBypassErrorMsgKey(String bypassErrorMsgKey) {
        this.bypassErrorMsgKey = bypassErrorMsgKey;
    }

    public String getDomainDeployState() {
        return domainDeployState;
    }

    public void setDomainDeployState(String domainDeployState) {
        this.domainDeployState = domainDeployState;
    }

    public String getDomainErrorMsgKey() {
        return domainErrorMsgKey;
    }

    public void setDomainErrorMsgKey(String domainErrorMsgKey) {
        this.domainErrorMsgKey = domainErrorMsgKey;
    }

    public String getProxyIpDeployState() {
        return proxyIpDeployState;
    }

    public void setProxyIpDeployState(String proxyIpDeployState) {
        this.proxyIpDeployState = proxyIpDeployState;
    }

    public String getProxyIpErrorMsgKey() {
        return proxyIpErrorMsgKey;
    }

    public void setProxyIpErrorMsgKey(String proxyIpErrorMsgKey) {
        this.proxyIpErrorMsgKey = proxyIpErrorMsgKey;
    }

    public String getFilterDeployState() {
        return filterDeployState;
    }

    public void setFilterDeployState(String filterDeployState) {
        this.filterDeployState = filterDeployState;
    }

    public String getFilterErrorParam() {
        return filterErrorParam;
    }

    public void setFilterErrorParam(String filterErrorParam) {
        this.filterErrorParam = filterErrorParam;
    }
}
