package com.hs.lego.core.system.sysmonitor.service.dealwithevent;

/**
 * 一种资源连续超过阈值的次数，以及是否已为它产生告警
 */
public class AlarmCount {

    private String resName;

    private int count;

    private boolean generateAlarm;

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isGenerateAlarm() {
        return generateAlarm;
    }

    public void setGenerateAlarm(boolean generateAlarm) {
        this.generateAlarm = generateAlarm;
    }
}
