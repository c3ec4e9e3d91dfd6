package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * A collector table is damaged (or repaired again).
 */
public class DbTableAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String tableName;
    private boolean alarm;
    private String collectorIp;

    public DbTableAlarmEntity(String tableName, boolean alarm) {
        this.tableName = tableName;
        this.alarm = alarm;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public boolean isAlarm() {
        return alarm;
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
