package com.hs.vsm.secservice.neglobal.model;

/**
 * A black list entry of a device as the user entered it (table t_vsm_neconf_blacklist_ip): ip/mask
 * (maskType 0) or a start-end range (maskType 1).
 */
public class GloBlackListIpInfo {
    private Long pkid;
    private String deviceId;
    private Integer maskType;
    private String blacklistIp;
    private Integer intMask;
    private String startIp;
    private String endIp;
    private String deleteFlag;
    private String deployState;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getMaskType() {
        return maskType;
    }

    public void setMaskType(Integer maskType) {
        this.maskType = maskType;
    }

    public String getBlacklistIp() {
        return blacklistIp;
    }

    public void setBlacklistIp(String blacklistIp) {
        this.blacklistIp = blacklistIp;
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
