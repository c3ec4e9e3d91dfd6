package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * A current attack on a zone as a device reports it (the attack data service's rows): where and
 * when, its type, thresholds and values (pps or kbps), the traffic dropped, and whether it is
 * defended (interActive).
 */
public class AttackDataForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long pkId;

    private String deviceIp;

    private Integer deviceType;

    private Long zoneId;

    private String zoneIp;

    private Long bizId;

    private Integer port;

    private Integer protocol;

    private Integer attackType;

    private Long startTimeAlert;

    private Long earlyAlertTime;

    private Integer attackStatus;

    private Integer interActive;

    private Integer ppsOrKbps;

    private long limitValue;

    private long currentValue;

    private boolean isMultiCurrent;

    private Integer ppsOrKbps1;

    private long limitValue1;

    private long currentValue1;

    private Long dropBytes = 0L;

    private Long attackBytes = 0L;

    private Long dropKbits = 0L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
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

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getEarlyAlertTime() {
        return earlyAlertTime;
    }

    public void setEarlyAlertTime(Long earlyAlertTime) {
        this.earlyAlertTime = earlyAlertTime;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
    }

    public Integer getInterActive() {
        return interActive;
    }

    public void setInterActive(Integer interActive) {
        this.interActive = interActive;
    }

    public Integer getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(Integer ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public long getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(long limitValue) {
        this.limitValue = limitValue;
    }

    public long getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(long currentValue) {
        this.currentValue = currentValue;
    }

    public boolean isIsMultiCurrent() {
        return isMultiCurrent;
    }

    public void setIsMultiCurrent(boolean isMultiCurrent) {
        this.isMultiCurrent = isMultiCurrent;
    }

    public Integer getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(Integer ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public long getLimitValue1() {
        return limitValue1;
    }

    public void setLimitValue1(long limitValue1) {
        this.limitValue1 = limitValue1;
    }

    public long getCurrentValue1() {
        return currentValue1;
    }

    public void setCurrentValue1(long currentValue1) {
        this.currentValue1 = currentValue1;
    }

    public Long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(Long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public Long getAttackBytes() {
        return attackBytes;
    }

    public void setAttackBytes(Long attackBytes) {
        this.attackBytes = attackBytes;
    }

    public Long getDropKbits() {
        return dropKbits;
    }

    public void setDropKbits(Long dropKbits) {
        this.dropKbits = dropKbits;
    }
}
