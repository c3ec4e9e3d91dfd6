package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * 当前攻击IP日志（由采集器AttackLog拷贝而来），首页攻击表格使用
 */
public class AttackLogForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private int deviceType;
    private int direction;
    private Long zoneId;
    private String zoneIp;
    private String attackType;
    private String status;
    private Long abnormalTime;
    private Long attackTime;
    private String duration;
    private Long durationCompare;
    private Long ipInPeakPps;
    private Long ipInPeakKbps;
    private Long ipAttackPeakPps;
    private Long ipAttackPeakKbps;
    private Long tcpNewConnNum;
    private Long tcpCurConnNum;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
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

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getAbnormalTime() {
        return abnormalTime;
    }

    public void setAbnormalTime(Long abnormalTime) {
        this.abnormalTime = abnormalTime;
    }

    public Long getAttackTime() {
        return attackTime;
    }

    public void setAttackTime(Long attackTime) {
        this.attackTime = attackTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public Long getDurationCompare() {
        return durationCompare;
    }

    public void setDurationCompare(Long durationCompare) {
        this.durationCompare = durationCompare;
    }

    public Long getIpInPeakPps() {
        return ipInPeakPps;
    }

    public void setIpInPeakPps(Long ipInPeakPps) {
        this.ipInPeakPps = ipInPeakPps;
    }

    public Long getIpInPeakKbps() {
        return ipInPeakKbps;
    }

    public void setIpInPeakKbps(Long ipInPeakKbps) {
        this.ipInPeakKbps = ipInPeakKbps;
    }

    public Long getIpAttackPeakPps() {
        return ipAttackPeakPps;
    }

    public void setIpAttackPeakPps(Long ipAttackPeakPps) {
        this.ipAttackPeakPps = ipAttackPeakPps;
    }

    public Long getIpAttackPeakKbps() {
        return ipAttackPeakKbps;
    }

    public void setIpAttackPeakKbps(Long ipAttackPeakKbps) {
        this.ipAttackPeakKbps = ipAttackPeakKbps;
    }

    public Long getTcpNewConnNum() {
        return tcpNewConnNum;
    }

    public void setTcpNewConnNum(Long tcpNewConnNum) {
        this.tcpNewConnNum = tcpNewConnNum;
    }

    public Long getTcpCurConnNum() {
        return tcpCurConnNum;
    }

    public void setTcpCurConnNum(Long tcpCurConnNum) {
        this.tcpCurConnNum = tcpCurConnNum;
    }
}
