package com.hs.atic.rmi;

import java.io.Serializable;

/**
 * An attack log row (atic_attack_log) as the attack API returns it.
 */
public class AttackData implements Serializable {
    private static final long serialVersionUID = 1L;

    private long attackDataPkId;
    private String deviceIp;
    private int deviceType;
    private int direction;
    private Long zoneId;
    private long bizId;
    private String zoneIp;
    private long startTimeAlert;
    private Long earlyAlertTime;
    private int attackType;
    private int protocol;
    private int port;
    private int attackStatus;
    private long dropBytes;
    private long attackBytes;
    private int interActive;
    private long currentValue;
    private long limitValue;
    private int ppsOrKbps;
    private long currentValue1;
    private long limitValue1;
    private int ppsOrKbps1;
    private boolean multiCurrent;

    public long getAttackDataPkId() {
        return attackDataPkId;
    }

    public void setAttackDataPkId(long attackDataPkId) {
        this.attackDataPkId = attackDataPkId;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
        this.bizId = bizId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getEarlyAlertTime() {
        return earlyAlertTime;
    }

    public void setEarlyAlertTime(Long earlyAlertTime) {
        this.earlyAlertTime = earlyAlertTime;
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

    public long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public long getAttackBytes() {
        return attackBytes;
    }

    public void setAttackBytes(long attackBytes) {
        this.attackBytes = attackBytes;
    }

    public int getInterActive() {
        return interActive;
    }

    public void setInterActive(int interActive) {
        this.interActive = interActive;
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

    public long getCurrentValue1() {
        return currentValue1;
    }

    public void setCurrentValue1(long currentValue1) {
        this.currentValue1 = currentValue1;
    }

    public long getLimitValue1() {
        return limitValue1;
    }

    public void setLimitValue1(long limitValue1) {
        this.limitValue1 = limitValue1;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }
}
