package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * The collector's memory use is above its limit (or below it again).
 */
public class MemoryAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean alarm;
    private long usedMemory;
    private long maxMemory;
    private String collectorIp;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public void setUsedMemory(long usedMemory) {
        this.usedMemory = usedMemory;
    }

    public long getMaxMemory() {
        return maxMemory;
    }

    public void setMaxMemory(long maxMemory) {
        this.maxMemory = maxMemory;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
