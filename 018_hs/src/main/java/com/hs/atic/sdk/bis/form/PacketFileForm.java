package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 采集器上的一个抓包文件（采集器的ZonePacketInfoObj）及其页面显示的文字。
 */
public class PacketFileForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 采集器上文件记录的ID
     */
    private long zonePacketId;

    /**
     * 所属抓包任务
     */
    private Long pcapId;

    /**
     * 抓包任务名
     */
    private String pcapName;

    private int pcapType;
    private String pcapTypeStr;
    /**
     * 不带.pcap后缀
     */
    private String fileName;

    /**
     * 文件所在采集器的IP
     */
    private String ftpAddress;

    private String deviceIp;
    private int deviceType;
    private Long zoneId;
    private String zoneIp;
    private int attackType;
    private String attackTypeName;
    private int protocol;
    private String protocolType;
    private int port;
    private int status;
    private int pcapNumber;
    private long fileSize;
    /**
     * 秒
     */
    private long startTime;

    private long endTime;

    private String startTimeStr;
    private String endTimeStr;

    public long getZonePacketId() {
        return zonePacketId;
    }

    public void setZonePacketId(long zonePacketId) {
        this.zonePacketId = zonePacketId;
    }

    public Long getPcapId() {
        return pcapId;
    }

    public void setPcapId(Long pcapId) {
        this.pcapId = pcapId;
    }

    public String getPcapName() {
        return pcapName;
    }

    public void setPcapName(String pcapName) {
        this.pcapName = pcapName;
    }

    public int getPcapType() {
        return pcapType;
    }

    public void setPcapType(int pcapType) {
        this.pcapType = pcapType;
    }

    public String getPcapTypeStr() {
        return pcapTypeStr;
    }

    public void setPcapTypeStr(String pcapTypeStr) {
        this.pcapTypeStr = pcapTypeStr;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFtpAddress() {
        return ftpAddress;
    }

    public void setFtpAddress(String ftpAddress) {
        this.ftpAddress = ftpAddress;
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

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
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

    public String getAttackTypeName() {
        return attackTypeName;
    }

    public void setAttackTypeName(String attackTypeName) {
        this.attackTypeName = attackTypeName;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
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

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }
}
