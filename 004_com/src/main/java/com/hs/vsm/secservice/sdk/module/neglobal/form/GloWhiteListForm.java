package com.hs.vsm.secservice.sdk.module.neglobal.form;

/**
 * One subnet of a white list entry (see GloWhiteListInfo).
 */
public class GloWhiteListForm {
    private Long wid;
    private String deviceId;
    private String whitelistIp;
    private Integer mask;
    private String startIp;
    private String endIp;
    private String deleteFlag;
    private String deployState;

    public Long getWid() {
        return wid;
    }

    public void setWid(Long wid) {
        this.wid = wid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getWhitelistIp() {
        return whitelistIp;
    }

    public void setWhitelistIp(String whitelistIp) {
        this.whitelistIp = whitelistIp;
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
