package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;
import java.util.Arrays;

/**
 * An entry of a zone's dynamic black list that a device added or removed; equal when device, zone, IP and mode match.
 */
public class DynBlistAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private long zoneId;
    private String zoneIp;
    private String blackIp;
    private int blackListMode;
    private int blackListType;
    private int port;
    private int protocol;
    private long alertTime;

    private boolean isAlarm;

    public DynBlistAlarmEntity(String deviceIp, long zoneId, String zoneIp, String blackIp, int blackListMode) {
        this.deviceIp = deviceIp;
        this.zoneId = zoneId;
        this.zoneIp = zoneIp;
        this.blackIp = blackIp;
        this.blackListMode = blackListMode;
    }

    public boolean getIsAlarm() {
        return isAlarm;
    }

    public void setIsAlarm(boolean isAlarm) {
        this.isAlarm = isAlarm;
    }

    @Override
    public int hashCode() {
        return Arrays.asList(deviceIp, zoneId, zoneIp, blackIp, blackListMode).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DynBlistAlarmEntity)) {
            return false;
        }
        DynBlistAlarmEntity o = (DynBlistAlarmEntity) obj;
        return Arrays.asList(deviceIp, zoneId, zoneIp, blackIp, blackListMode)
            .equals(Arrays.asList(o.deviceIp, o.zoneId, o.zoneIp, o.blackIp, o.blackListMode));
    }

    @Override
    public String toString() {
        return "DynBlistAlarmEntity [deviceIp=" + deviceIp + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", blackIp="
            + blackIp + ", mode=" + blackListMode + ", isAlarm=" + isAlarm + "]";
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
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

    public String getBlackIp() {
        return blackIp;
    }

    public void setBlackIp(String blackIp) {
        this.blackIp = blackIp;
    }

    public int getBlackListMode() {
        return blackListMode;
    }

    public void setBlackListMode(int blackListMode) {
        this.blackListMode = blackListMode;
    }

    public int getBlackListType() {
        return blackListType;
    }

    public void setBlackListType(int blackListType) {
        this.blackListType = blackListType;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(long alertTime) {
        this.alertTime = alertTime;
    }
}
