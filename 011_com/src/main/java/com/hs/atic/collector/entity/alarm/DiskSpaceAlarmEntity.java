package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * A collector disk is fuller than the threshold (or below it again).
 */
public class DiskSpaceAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean alarm;
    private String threshold;
    private String crrentPercent;
    private int severity;
    private String diskName;
    private String collectorIp;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getCrrentPercent() {
        return crrentPercent;
    }

    public void setCrrentPercent(String crrentPercent) {
        this.crrentPercent = crrentPercent;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
