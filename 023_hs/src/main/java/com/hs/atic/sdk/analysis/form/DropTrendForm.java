package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The web side of the collector's DropTrend (copied property by property from the RMI answer).
 */
public class DropTrendForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;

    private int attackType;

    private long dateTime;

    private long dropPackagePps;

    private String dropTypeName;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getAttackType() {
        return attackType;
    }

    public void setAttackType(int attackType) {
        this.attackType = attackType;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public long getDropPackagePps() {
        return dropPackagePps;
    }

    public void setDropPackagePps(long dropPackagePps) {
        this.dropPackagePps = dropPackagePps;
    }

    public String getDropTypeName() {
        return dropTypeName;
    }

    public void setDropTypeName(String dropTypeName) {
        this.dropTypeName = dropTypeName;
    }
}
