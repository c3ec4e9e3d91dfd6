package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * A device (managed object) of a remote notify rule (table T_NotifyResItem): the rule notifies
 * only the alarms whose source is one of its devices.
 */
public class NotifyResItem implements Serializable {
    private static final long serialVersionUID = 7404245371367063312L;

    private long id;

    /**
     * The device's id, as text.
     */
    private String alarmSource;

    private String moName;

    private String moIp;

    private RemoteNotifyRule remoteNotifyRule;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlarmSource() {
        return alarmSource;
    }

    public void setAlarmSource(String alarmSource) {
        this.alarmSource = alarmSource;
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

    public RemoteNotifyRule getRemoteNotifyRule() {
        return remoteNotifyRule;
    }

    public void setRemoteNotifyRule(RemoteNotifyRule remoteNotifyRule) {
        this.remoteNotifyRule = remoteNotifyRule;
    }
}
