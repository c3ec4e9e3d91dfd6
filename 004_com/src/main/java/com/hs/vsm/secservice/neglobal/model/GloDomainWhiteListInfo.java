package com.hs.vsm.secservice.neglobal.model;

/**
 * A domain of the HTTP domain white list of a device (table t_vsm_neconf_domain_whitelist). deleteFlag
 * 1 marks a domain to undo on the next deploy.
 */
public class GloDomainWhiteListInfo {
    private Long dwid;
    private String deviceId;
    private String domainWhite;
    private String deleteFlag;
    private String deployState;

    public Long getDwid() {
        return dwid;
    }

    public void setDwid(Long dwid) {
        this.dwid = dwid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDomainWhite() {
        return domainWhite;
    }

    public void setDomainWhite(String domainWhite) {
        this.domainWhite = domainWhite;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }
}
