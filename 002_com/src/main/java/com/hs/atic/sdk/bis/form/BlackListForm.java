package com.hs.atic.sdk.bis.form;

/**
 * A black-list entry that a device reported (the collector's BlackListData) as the pages show it, with the start time as text.
 */
public class BlackListForm {
    private Long pkId;
    private String deviceIp;
    private Long zoneId;
    private String zoneIp;
    private Long status;
    private String blackIp;
    private Long port;
    private Long protocol;
    private Long blackType;
    private Long enable;
    private Long bizId;
    private Long startTime;
    private String startTimeStr;

    public Long getPkId() {
        return pkId;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getBlackIp() {
        return blackIp;
    }

    public void setBlackIp(String blackIp) {
        this.blackIp = blackIp;
    }

    public Long getPort() {
        return port;
    }

    public void setPort(Long port) {
        this.port = port;
    }

    public Long getProtocol() {
        return protocol;
    }

    public void setProtocol(Long protocol) {
        this.protocol = protocol;
    }

    public Long getBlackType() {
        return blackType;
    }

    public void setBlackType(Long blackType) {
        this.blackType = blackType;
    }

    public Long getEnable() {
        return enable;
    }

    public void setEnable(Long enable) {
        this.enable = enable;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }
}
