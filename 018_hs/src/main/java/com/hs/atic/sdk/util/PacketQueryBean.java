package com.hs.atic.sdk.util;

import java.io.Serializable;

/**
 * 抓包文件列表的查询条件；时间为 yyyy-MM-dd HH:mm:ss。
 */
public class PacketQueryBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String queryDeviceIp;
    private String queryPacketIp;
    private String fileName;
    private String taskName;
    private String pcapType;
    private String fileState;
    private String beginTime;
    private String endTime;
    private long currentUseId;
    private Boolean isAdmin;

    public String getQueryDeviceIp() {
        return queryDeviceIp;
    }

    public void setQueryDeviceIp(String queryDeviceIp) {
        this.queryDeviceIp = queryDeviceIp;
    }

    public String getQueryPacketIp() {
        return queryPacketIp;
    }

    public void setQueryPacketIp(String queryPacketIp) {
        this.queryPacketIp = queryPacketIp;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPcapType() {
        return pcapType;
    }

    public void setPcapType(String pcapType) {
        this.pcapType = pcapType;
    }

    public String getFileState() {
        return fileState;
    }

    public void setFileState(String fileState) {
        this.fileState = fileState;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getCurrentUseId() {
        return currentUseId;
    }

    public void setCurrentUseId(long currentUseId) {
        this.currentUseId = currentUseId;
    }

    public Boolean getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Boolean isAdmin) {
        this.isAdmin = isAdmin;
    }
}
