package com.hs.vsm.secservice.neglobal.model;

/**
 * One subnet of a black list entry as deployed to the device (table t_vsm_neconf_blacklist); id is the
 * entry's pkid. deleteFlag 1 marks a subnet to undo on the next deploy.
 */
public class GloBlackListInfo {
    private Long pkid;
    private Long id;
    private String deviceId;
    private String blacklistIp;
    private Integer mask;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBlacklistIp() {
        return blacklistIp;
    }

    public void setBlacklistIp(String blacklistIp) {
        this.blacklistIp = blacklistIp;
    }

    public Integer getMask() {
        return mask;
    }

    public void setMask(Integer mask) {
        this.mask = mask;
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
