package com.huawei.elog.base.model;

/**
 * CPU load and memory sizes of this machine, in percent and KB.
 */
public class CpuMemoryInfo
{
    private long totalMemorySize;

    private long freePhysicalMemorySize;

    private double cpuRatio;

    public long getTotalMemorySize()
    {
        return totalMemorySize;
    }

    public void setTotalMemorySize(long totalMemorySize)
    {
        this.totalMemorySize = totalMemorySize;
    }

    public long getFreePhysicalMemorySize()
    {
        return freePhysicalMemorySize;
    }

    public void setFreePhysicalMemorySize(long freePhysicalMemorySize)
    {
        this.freePhysicalMemorySize = freePhysicalMemorySize;
    }

    public double getCpuRatio()
    {
        return cpuRatio;
    }

    public void setCpuRatio(double cpuRatio)
    {
        this.cpuRatio = cpuRatio;
    }
}
