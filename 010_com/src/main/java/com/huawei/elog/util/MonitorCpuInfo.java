package com.huawei.elog.util;

import com.huawei.elog.base.model.CpuMemoryInfo;

import java.lang.management.ManagementFactory;

import com.sun.management.OperatingSystemMXBean;

/**
 * Reads the CPU load and the memory sizes of this machine from the JVM's operating system bean.
 */
public class MonitorCpuInfo
{
    private static final int KB = 1024;

    private static final double PERCENT = 100.0;

    /**
     * Memory sizes in KB, CPU load in percent (0 when the JVM cannot tell yet).
     * 
     * @return CpuMemoryInfo
     */
    public CpuMemoryInfo getMonitorInfoBean()
    {
        OperatingSystemMXBean osBean = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        CpuMemoryInfo info = new CpuMemoryInfo();
        info.setTotalMemorySize(osBean.getTotalMemorySize() / KB);
        info.setFreePhysicalMemorySize(osBean.getFreeMemorySize() / KB);
        info.setCpuRatio(Math.max(0, osBean.getCpuLoad()) * PERCENT);
        return info;
    }
}
