package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * A page of a capture file query, with its conditions.
 */
public class PcapFileQueryObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private long pcapId;
    private String queryDeviceIp;
    private Integer deviceType;
    private long zoneId;
    private String zoneIp;
    private Integer attackType;
    private Integer protocol;
    private Integer port;
    private Long beginTime;
    private Long endTime;
    private int startPage = 1;
    private int pageSize = 10;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getPcapId() {
        return pcapId;
    }

    public void setPcapId(long pcapId) {
        this.pcapId = pcapId;
    }

    public String getQueryDeviceIp() {
        return queryDeviceIp;
    }

    public void setQueryDeviceIp(String queryDeviceIp) {
        this.queryDeviceIp = queryDeviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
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

    public Integer getAttackType() {
        return attackType;
    }

    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(Long beginTime) {
        this.beginTime = beginTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public int getStartPage() {
        return startPage;
    }

    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
