package com.hs.lego.core.system.sysmonitor.service.hostserver;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;
import com.hs.lego.core.system.sysmonitor.sdk.model.DiskResouceUse;

import java.util.ArrayList;
import java.util.List;

/**
 * Linux资源工具：CPU、内存(KB)和磁盘由采集器的LinuxSystemTool读取(/proc/stat, free, df -hT)
 */
public class LinuxSystemTool implements ISystemTool {
    private final com.hs.atic.collector.biz.monitor.LinuxSystemTool tool =
        new com.hs.atic.collector.biz.monitor.LinuxSystemTool();

    @Override
    public long getPercentMemInfo() {
        return tool.getPercentMemInfo();
    }

    @Override
    public long getTotalMemInfo() {
        return tool.getTotalMemInfo();
    }

    @Override
    public long getAvailMemInfo() {
        return tool.getAvailMemInfo();
    }

    @Override
    public double getCpuInfo() {
        return tool.getCpuInfo();
    }

    /**
     * The disks mounted at /, /opt and /opt/hwlog, their size in MB.
     */
    @Override
    public List<DiskResouceUse> getDisk() {
        List<DiskResouceUse> disks = new ArrayList<DiskResouceUse>();
        for (CollectorDiskObj disk : tool.getDisk(System.currentTimeMillis() / 1000)) {
            DiskResouceUse use = new DiskResouceUse();
            use.setDiskName(disk.getDiskName());
            use.setTotal(disk.getDiskSize() + " MB");
            use.setUnit("MB");
            use.setPercent(disk.getDiskUseRatio() + "%");
            disks.add(use);
        }
        return disks;
    }

    @Override
    public String[] getAllInfo(String param) {
        return new String[] {String.valueOf(getCpuInfo()), String.valueOf(getTotalMemInfo()),
            String.valueOf(getAvailMemInfo())};
    }
}
