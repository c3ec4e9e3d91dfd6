package com.hs.atic.collector.entity.zonepacket;

import java.io.Serializable;

/**
 * A capture file of a zone, as the zone packet queries list it.
 */
public class ZonePacketInfoObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private long pkid;
    private long pcapId;
    private String fileName;
    private String deviceIp;
    private int deviceType;
    private long zoneId;
    private String zoneIp;
    private int attackType;
    private int protocol;
    private int port;
    private int status;
    private int pcapNumber;
    private long fileSize;
    private long startTime;
    private long endTime;

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public long getPcapId() {
        return pcapId;
    }

    public void setPcapId(long pcapId) {
        this.pcapId = pcapId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPcapNumber() {
        return pcapNumber;
    }

    public void setPcapNumber(int pcapNumber) {
        this.pcapNumber = pcapNumber;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
