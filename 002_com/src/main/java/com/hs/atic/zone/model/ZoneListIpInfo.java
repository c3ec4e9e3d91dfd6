package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * 区域IP列表实体（与ZoneListIpForm对应）
 */
public class ZoneListIpInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long pkid;
    private Long zoneId;
    private String zoneIp;
    private int ipType;
    private int maskType;
    private int intMask;
    private String stringMask;
    private String startIp;
    private String endIp;
    private boolean deployState;
    private Integer deleteFlag;

    public Long getId() {
        return pkid;
    }

    public void setId(Long id) {
        this.pkid = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }

    public int getMaskType() {
        return maskType;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public int getIntMask() {
        return intMask;
    }

    public void setIntMask(int intMask) {
        this.intMask = intMask;
    }

    public String getStringMask() {
        return stringMask;
    }

    public void setStringMask(String stringMask) {
        this.stringMask = stringMask;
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

    public boolean isDeployState() {
        return deployState;
    }

    public void setDeployState(boolean deployState) {
        this.deployState = deployState;
    }

    public Integer getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(Integer deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
