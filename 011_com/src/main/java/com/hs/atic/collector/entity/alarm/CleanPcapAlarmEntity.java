package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * Tells the web platform that capture files were deleted because the disk was full.
 */
public class CleanPcapAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String diskName;
    private String userLimit;
    private int delNumbers;
    private String collectorIp;

    public CleanPcapAlarmEntity(String diskName, String userLimit, int delNumbers) {
        this.diskName = diskName;
        this.userLimit = userLimit;
        this.delNumbers = delNumbers;
    }

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public String getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(String userLimit) {
        this.userLimit = userLimit;
    }

    public int getDelNumbers() {
        return delNumbers;
    }

    public void setDelNumbers(int delNumbers) {
        this.delNumbers = delNumbers;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
