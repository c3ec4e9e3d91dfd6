package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * A device reports its logs at another cycle than the configured one (or again at the right one).
 */
public class CycleAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean alarm;
    private String learnCycle;
    private String configCycle;
    private int severity;
    private String deviceIp;
    private String collectorIp;

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getLearnCycle() {
        return learnCycle;
    }

    public void setLearnCycle(String learnCycle) {
        this.learnCycle = learnCycle;
    }

    public String getConfigCycle() {
        return configCycle;
    }

    public void setConfigCycle(String configCycle) {
        this.configCycle = configCycle;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
