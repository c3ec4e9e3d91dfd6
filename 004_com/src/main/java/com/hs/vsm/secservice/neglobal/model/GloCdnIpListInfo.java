package com.hs.vsm.secservice.neglobal.model;

/**
 * A proxy (CDN) IP entry of a device (table t_vsm_neconf_cdn_ip): ip/mask (maskType 0) or a range
 * (maskType 1). deleteFlag marks an entry to undo on the next deploy.
 */
public class GloCdnIpListInfo {
    private Long pkid;
    private Long deviceId;
    private Integer maskType;
    private String ipAddress;
    private Integer mask;
    private String startIp;
    private String endIp;
    private boolean deleteFlag;
    private String deployState;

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

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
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

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDeployState() {
        return deployState;
    }

    public void setDeployState(String deployState) {
        this.deployState = deployState;
    }
}
