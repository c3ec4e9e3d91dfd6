package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;

/**
 * 资源阈值：id为SysmTresholdType的值，使用率达到percent(%)时产生alarmLevel级别的告警；同一类型的阈值相等
 */
public class SysmTreshold implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    private int percent;

    private long alarmLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getAlarmLevel() {
        return alarmLevel;
    }

    public void setAlarmLevel(long alarmLevel) {
        this.alarmLevel = alarmLevel;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SysmTreshold && ((SysmTreshold) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
