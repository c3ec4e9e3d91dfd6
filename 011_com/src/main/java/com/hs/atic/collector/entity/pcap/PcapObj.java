package com.hs.atic.collector.entity.pcap;

import java.io.Serializable;

/**
 * A capture file of a task.
 */
public class PcapObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private long pkid;
    private String fileName;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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
