package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * 抓包文件对应的攻击日志的查询条件；时间为 yyyy-MM-dd HH:mm:ss。
 */
public class PcapLogQueryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 采集器IP
     */
    private String ftpAddress;

    private String deviceIp;
    private Long zoneId;
    private String zoneIp;
    private int attackType;
    private String startTime;
    private String endTime;

    public String getFtpAddress() {
        return ftpAddress;
    }

    public void setFtpAddress(String ftpAddress) {
        this.ftpAddress = ftpAddress;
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

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
