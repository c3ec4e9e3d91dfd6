package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A row of atic_attack_log.
 */
public class AttackLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private long pkid;
    private String deviceIp;
    private int deviceType;
    private int direction;
    private long zoneId;
    private String zoneIp;
    private long bizId;
    private int attackType;
    private int protocol;
    private int port;
    private int attackStatus;
    private long startTimeAlert;
    private long startTimeAttack;
    private long endTime;
    private long duration;
    private long dropKbits;
    private long dropPackets;
    private long currentValue;
    private long limitValue;
    private int ppsOrKbps;
    private String srcIp;

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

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

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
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

    public int getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(int attackStatus) {
        this.attackStatus = attackStatus;
    }

    public long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(long dropKbits) {
        this.dropKbits = dropKbits;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public long getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(long limitValue) {
        this.limitValue = limitValue;
    }

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }
}
