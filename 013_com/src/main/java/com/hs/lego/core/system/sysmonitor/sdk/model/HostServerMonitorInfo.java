package com.hs.lego.core.system.sysmonitor.sdk.model;

import java.io.Serializable;
import java.util.List;

/**
 * 主机的CPU、内存与磁盘使用情况
 */
public class HostServerMonitorInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private ResourceUse cpuInfo;

    private ResourceUse memoryInfo;

    private List<DiskResouceUse> diskInfo;

    public ResourceUse getCpuInfo() {
        return cpuInfo;
    }

    public void setCpuInfo(ResourceUse cpuInfo) {
        this.cpuInfo = cpuInfo;
    }

    public ResourceUse getMemoryInfo() {
        return memoryInfo;
    }

    public void setMemoryInfo(ResourceUse memoryInfo) {
        this.memoryInfo = memoryInfo;
    }

    public List<DiskResouceUse> getDiskInfo() {
        return diskInfo;
    }

    public void setDiskInfo(List<DiskResouceUse> diskInfo) {
        this.diskInfo = diskInfo;
    }
}
