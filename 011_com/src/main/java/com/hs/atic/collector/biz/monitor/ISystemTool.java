package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.entity.monitor.CollectorDiskObj;

import java.util.List;

/**
 * Reads the cpu, memory and disk use of the collector host.
 */
public interface ISystemTool {
    /**
     * @return the cpu use in percent
     */
    int getCpuInfo();

    /**
     * @return the memory use in percent
     */
    int getPercentMemInfo();

    long getTotalMemInfo();

    long getAvailMemInfo();

    /**
     * @param monitorTime the time (seconds) the disks are recorded with
     */
    List<CollectorDiskObj> getDisk(long monitorTime);
}
