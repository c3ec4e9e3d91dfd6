package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 抓包文件时间段内的一条攻击日志（采集器的AttackExactLog）。
 */
public class AttackLogDetailForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private String zoneIp;
    private int attackTypeValue;
    private String attackTypes;
    private int attackStatus;
    private String attackStatusStr;
    private String startTime;
    private String endTime;
    private String srcIp;
    private int protocol;
    private int port;
    private long dropPackets;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(int attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public String getAttackTypes() {
        return attackTypes;
    }

    public void setAttackTypes(String attackTypes) {
        this.attackTypes = attackTypes;
    }

    public int getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(int attackStatus) {
        this.attackStatus = attackStatus;
    }

    public String getAttackStatusStr() {
        return attackStatusStr;
    }

    public void setAttackStatusStr(String attackStatusStr) {
        this.attackStatusStr = attackStatusStr;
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

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }
}
