package com.hs.lego.core.system.sysmonitor.sdk.model;

/**
 * 一个磁盘的使用情况
 */
public class DiskResouceUse extends ResourceUse {

    private static final long serialVersionUID = 1L;

    private String diskName;

    private String unit;

    private String avail;

    public String getDiskName() {
        return diskName;
    }

    public void setDiskName(String diskName) {
        this.diskName = diskName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAvail() {
        return avail;
    }

    public void setAvail(String avail) {
        this.avail = avail;
    }
}
