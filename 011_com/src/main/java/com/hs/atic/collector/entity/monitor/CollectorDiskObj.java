package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * The use of one disk of the collector host.
 */
public class CollectorDiskObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private String diskName;
    private int diskSize;
    private int diskUseRatio;
    private long monitorTime;

    public CollectorDiskObj() {
    }

    public CollectorDiskObj(long monitorTime, String diskName, int diskSize, int diskUseRatio) {
        this.monitorTime = monitorTime;
        this.diskName = diskName;
        this.diskSize = diskSize;
        this.diskUseRatio = diskUseRatio;
    }

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public int getDiskSize() {
        return diskSize;
    }

    public void setDiskSize(int diskSize) {
        this.diskSize = diskSize;
    }

    public int getDiskUseRatio() {
        return diskUseRatio;
    }

    public void setDiskUseRatio(int diskUseRatio) {
        this.diskUseRatio = diskUseRatio;
    }

    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }
}
