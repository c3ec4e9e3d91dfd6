package com.huawei.atic.sdk.perfmonitor.service;

import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;

import java.util.List;

/**
 * CPU and memory usage samples of the devices.
 */
public interface ICpuMemUsageService {
    /**
     * @param startTime from (epoch milliseconds, inclusive)
     * @param endTime to (epoch milliseconds, inclusive)
     * @return the samples taken in the period
     */
    List<CpuMemUsage> getCpuMemUsageByTime(long startTime, long endTime);
}
