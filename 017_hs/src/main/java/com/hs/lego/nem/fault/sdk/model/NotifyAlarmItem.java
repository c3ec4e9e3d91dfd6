package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * An alarm of a remote notify rule (table T_NotifyAlarmItem): an alarm id at one severity, with
 * the key of its name.
 */
public class NotifyAlarmItem implements Serializable {
    private static final long serialVersionUID = -3180874457430925411L;

    private long id;

    private String alarmId;

    private int alarmLevel;

    private String alarmName;

    private RemoteNotifyRule remoteNotifyRule;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(String alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(int alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public RemoteNotifyRule getRemoteNotifyRule() {
        return remoteNotifyRule;
    }

    public void setRemoteNotifyRule(RemoteNotifyRule remoteNotifyRule) {
        this.remoteNotifyRule = remoteNotifyRule;
    }
}
