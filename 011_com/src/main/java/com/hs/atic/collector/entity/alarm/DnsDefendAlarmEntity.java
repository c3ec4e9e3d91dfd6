package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * A domain name came under DNS defence.
 */
public class DnsDefendAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long alermTime;
    private String deviceIp;
    private int deviceType;
    private String domainName;
    private boolean isAlarm;

    public boolean getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    public long getAlermTime() {
        return alermTime;
    }

    public void setAlermTime(long alermTime) {
        this.alermTime = alermTime;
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

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public boolean isIsAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }
}
