package com.hs.atic.collector.entity.event;

import java.io.Serializable;

/**
 * Who an event belongs to: device, slot/cpu, zone (or zone IP), business, direction, and the level
 * the event was summed at (cpu, zone IP, zone or device).
 */
public class EventIdentifier implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;

    /** 按CPU上报的原始日志 */
    public static final int CPU_TYPE = 0;
    /** 按安全域IP统计 */
    public static final int ZONE_IP_TYPE = 1;
    /** 按安全域汇总 */
    public static final int ZONE_TYPE = 2;
    /** 按设备汇总 */
    public static final int DEVICE_TYPE = 3;

    private int type = CPU_TYPE;
    private int cpu;
    private int slotId;
    private String deviceIp;
    private int deviceType;
    private long zoneId;
    private String zoneIp = "";
    private long bizId;
    private int protocol;
    private int port;
    private int vpnIndex;
    private int direction = 1;
    private int version;
    private boolean ipLocation;
    private long ipLocationId;
    private boolean isDefaultBiz;
    private long logTime;

    public EventIdentifier copy() {
        try {
            return (EventIdentifier) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getType() {
        return type;
    }

    public void setCpuType() {
        this.type = CPU_TYPE;
    }

    public void setZoneIpType() {
        this.type = ZONE_IP_TYPE;
    }

    public void setZoneType() {
        this.type = ZONE_TYPE;
    }

    public void setDeviceType() {
        this.type = DEVICE_TYPE;
    }

    public boolean isZoneIpType() {
        return ZONE_IP_TYPE == type;
    }

    public boolean isZoneType() {
        return ZONE_TYPE == type;
    }

    public boolean isDeviceTypeEvent() {
        return DEVICE_TYPE == type;
    }

    /**
     * Outbound records (direction 2) see the zone as their source.
     */
    public boolean isDesZone() {
        return 2 == direction;
    }

    public int getCpu() {
        return cpu;
    }

    public void setCpu(int cpu) {
        this.cpu = cpu;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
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

    public int getVpnIndex() {
        return vpnIndex;
    }

    public void setVpnIndex(int vpnIndex) {
        this.vpnIndex = vpnIndex;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isIpLocation() {
        return ipLocation;
    }

    public void setIpLocation(boolean ipLocation) {
        this.ipLocation = ipLocation;
    }

    public long getIpLocationId() {
        return ipLocationId;
    }

    public void setIpLocationId(long ipLocationId) {
        this.ipLocationId = ipLocationId;
    }

    public boolean getIsDefaultBiz() {
        return isDefaultBiz;
    }

    public void setIsDefaultBiz(boolean isDefaultBiz) {
        this.isDefaultBiz = isDefaultBiz;
    }

    public long getLogTime() {
        return logTime;
    }

    public void setLogTime(long logTime) {
        this.logTime = logTime;
    }

    /**
     * The log time is left out, so records of one device, zone and business compare equal.
     */
    @Override
    public int hashCode() {
        int result = 31 * type + cpu;
        result = 31 * result + slotId;
        result = 31 * result + (null == deviceIp ? 0 : deviceIp.hashCode());
        result = 31 * result + deviceType;
        result = 31 * result + (int) (zoneId ^ (zoneId >>> 32));
        result = 31 * result + (null == zoneIp ? 0 : zoneIp.hashCode());
        result = 31 * result + (int) (bizId ^ (bizId >>> 32));
        result = 31 * result + protocol;
        result = 31 * result + port;
        result = 31 * result + vpnIndex;
        result = 31 * result + direction;
        return 31 * result + (ipLocation ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventIdentifier)) {
            return false;
        }
        EventIdentifier o = (EventIdentifier) obj;
        return type == o.type && cpu == o.cpu && slotId == o.slotId && deviceType == o.deviceType
            && zoneId == o.zoneId && bizId == o.bizId && protocol == o.protocol && port == o.port
            && vpnIndex == o.vpnIndex && direction == o.direction && version == o.version
            && ipLocation == o.ipLocation && isDefaultBiz == o.isDefaultBiz
            && (null == deviceIp ? null == o.deviceIp : deviceIp.equals(o.deviceIp))
            && (null == zoneIp ? null == o.zoneIp : zoneIp.equals(o.zoneIp));
    }

    @Override
    public String toString() {
        return "EventIdentifier [type=" + type + ", deviceIp=" + deviceIp + ", deviceType=" + deviceType + ", cpu=" + cpu
            + ", slotId=" + slotId + ", zoneId=" + zoneId + ", zoneIp=" + zoneIp + ", bizId=" + bizId + ", protocol="
            + protocol + ", port=" + port + ", vpnIndex=" + vpnIndex + ", direction=" + direction + ", logTime=" + logTime
            + "]";
    }
}
