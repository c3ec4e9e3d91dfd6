package com.hs.atic.sdk.bis.model;

import com.hs.lego.nem.fault.sdk.model.FaultEnum;

/**
 * ATIC告警对象：由各业务模块填写后放入告警队列，告警线程据此生成或恢复告警
 */
public class AticAlarmObject {

    private String alarmId;
    private String[] alarmParam;
    private FaultEnum.AlarmSeverity alertLevel;
    private long alertTime;
    private Long extendMoId;
    private boolean isAlarm;
    private Long moId;
    private String moName;
    private String moIp;

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public String[] getAlarmParam() {
        return alarmParam;
    }

    public void setAlarmParam(String[] alarmParam) {
        this.alarmParam = alarmParam;
    }

    public FaultEnum.AlarmSeverity getAlertLevel() {
        return alertLevel;
    }

    public void setAlertLevel(FaultEnum.AlarmSeverity alertLevel) {
        this.alertLevel = alertLevel;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }

    public Long getExtendMoId() {
        return extendMoId;
    }

    public void setExtendMoId(Long extendMoId) {
        this.extendMoId = extendMoId;
    }

    public boolean getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public Long getMoId() {
        return moId;
    }

    public void setMoId(Long moId) {
        this.moId = moId;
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
}
