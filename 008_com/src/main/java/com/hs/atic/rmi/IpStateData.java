package com.hs.atic.rmi;

import java.io.Serializable;
import java.util.Objects;

/**
 * 一个防护对象地址在一台检测或清洗设备上的状态变化：告警时启动引流，恢复时停止引流。
 * 同一设备上同一区域的同一地址视为同一条（与告警、策略无关）
 */
public class IpStateData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private String zoneIp;

    private long zoneId;

    /**
     * 1启动引流，2联动引流，9停止引流，5出方向引流，98停止出方向引流
     */
    private int policy;

    /**
     * true为告警，false为恢复
     */
    private boolean alarm;

    /**
     * 状态来自清洗设备
     */
    private boolean fromCleanDevice;

    private long nfaId;

    /**
     * 1入方向，2出方向
     */
    private int direction = 1;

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

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public int getPolicy() {
        return policy;
    }

    public void setPolicy(int policy) {
        this.policy = policy;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public boolean isFromCleanDevice() {
        return fromCleanDevice;
    }

    public void setFromCleanDevice(boolean fromCleanDevice) {
        this.fromCleanDevice = fromCleanDevice;
    }

    public long getNfaId() {
        return nfaId;
    }

    public void setNfaId(long nfaId) {
        this.nfaId = nfaId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IpStateData)) {
            return false;
        }
        IpStateData other = (IpStateData) obj;
        return zoneId == other.zoneId && Objects.equals(deviceIp, other.deviceIp)
                && Objects.equals(zoneIp, other.zoneIp);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceIp, zoneIp, zoneId);
    }

    @Override
    public String toString() {
        return "IpStateData [deviceIp=" + deviceIp + ", zoneIp=" + zoneIp + ", zoneId=" + zoneId + ", policy="
                + policy + ", alarm=" + alarm + ", fromCleanDevice=" + fromCleanDevice + ", nfaId=" + nfaId + "]";
    }
}
