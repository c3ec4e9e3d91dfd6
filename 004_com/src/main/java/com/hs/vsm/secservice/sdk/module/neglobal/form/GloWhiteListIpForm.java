package com.hs.vsm.secservice.sdk.module.neglobal.form;

import java.util.List;

/**
 * A white list entry with its subnets (see GloWhiteListIpInfo).
 */
public class GloWhiteListIpForm {
    private Long pkid;
    private Long deviceId;
    private Integer maskType;
    private String whitelistIp;
    private Integer intMask;
    private String startIp;
    private String endIp;
    private Integer deleteFlag;
    private String deployState;
    private List<GloWhiteListForm> gloWhiteListForms;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getMaskType() {
        return maskType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }

    public String getWhitelistIp() {
        return whitelistIp;
    }

    public void setWhitelistIp(String whitelistIp) {
        this.whitelistIp = whitelistIp;
    }

    public Integer getIntMask() {
        return intMask;
    }

    public void setIntMask(Integer intMask) {
        this.intMask = intMask;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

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

    public List<GloWhiteListForm> getGloWhiteListForms() {
        return gloWhiteListForms;
    }

    public void setGloWhiteListForms(List<GloWhiteListForm> gloWhiteListForms) {
        this.gloWhiteListForms = gloWhiteListForms;
    }
}
