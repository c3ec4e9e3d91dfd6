package com.hs.lego.nem.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

/**
 * An alarm raised or cleared by a module, as IFaultGenerateService takes it: the alarm id, its
 * parameters and severity, and the device it concerns.
 */
public class LegoAlarm {
    private String alarmId;

    private String[] alarmParam;

    private FaultEnum.AlarmSeverity alarmLevel;

    private long alarmTime;

    private Long moId;

    private Long extendMoId;

    private String moName;

    private String moIp;

    private String moUuid;

    private String portUuid;

    private FaultEnum.ClearState clearStatus = FaultEnum.ClearState.UNCLEARED;

    private String clearUser;

    private long clearTime;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String[] getAlarmParam() {
        return (String[]) ArrayDeepClone.deepClone(alarmParam);
    }

    public void setAlarmParam(String[] alarmParam) {
        this.alarmParam = (String[]) ArrayDeepClone.deepClone(alarmParam);
    }

    public FaultEnum.AlarmSeverity getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(FaultEnum.AlarmSeverity alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
    }

    public Long getExtendMoId() {
        return extendMoId;
    }

    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    public String getMoName() {
        return moName;
    }

    public void setMoName(String moName) {
        this.moName = moName;
    }

    public String getMoIp() {
        return moIp;
    }

    public void setMoIp(String moIp) {
        this.moIp = moIp;
    }

    public String getMoUuid() {
        return moUuid;
    }

    public void setMoUuid(String moUuid) {
        this.moUuid = moUuid;
    }

    public String getPortUuid() {
        return portUuid;
    }

    public void setPortUuid(String portUuid) {
        this.portUuid = portUuid;
    }

    public FaultEnum.ClearState getClearStatus() {
        return clearStatus;
    }

    public void setClearStatus(FaultEnum.ClearState clearStatus) {
        this.clearStatus = clearStatus;
    }

    public String getClearUser() {
        return clearUser;
    }

    public void setClearUser(String clearUser) {
        this.clearUser = clearUser;
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long clearTime) {
        this.clearTime = clearTime;
    }
}
