package com.hs.atic.collector.biz.pcap;

import java.io.Serializable;

/**
 * Where captured packets come from: capture type, device, zone and zone IP. Type 1 is a capture of
 * the whole device; types 2 and 3 capture one zone (3 also tells the web platform about each full
 * file).
 */
public class PcapIdentifier implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int GLOBAL_TYPE = 1;

    public static final int ZONE_TYPE = 2;

    private int type;

    private String pcapDeviceIP;

    private long zoneId;

    private String zoneIp = "";

    private int deviceType;

    private int version;

    public PcapIdentifier(int type, String pcapDeviceIP, long zoneId) {
        this.type = type;
        this.pcapDeviceIP = pcapDeviceIP;
        this.zoneId = zoneId;
    }

    public boolean isZoneType() {
        return type >= ZONE_TYPE;
    }

    public int getType() {
        return type;
    }

    public String getPcapDeviceIP() {
        return pcapDeviceIP;
    }

    public long getZoneId() {
        return zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "PcapIdentifier [type=" + type + ", device=" + pcapDeviceIP + ", deviceType=" + deviceType + ", zoneId="
            + zoneId + ", zoneIp=" + zoneIp + "]";
    }
}
