package com.huawei.atic.perfmonitor.service.impl;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.huawei.atic.sdk.perfmonitor.model.CpuMemUsage;
import com.huawei.atic.sdk.perfmonitor.service.ICpuMemUsageService;

import java.util.List;

/**
 * The CPU and memory samples of the devices (table t_perf_cpu_mem_usage, written by the performance
 * monitoring of the devices).
 */
public class CpuMemUsageServiceImpl implements ICpuMemUsageService {
    private ICommonDao commonDao;

    @Override
    public List<CpuMemUsage> getCpuMemUsageByTime(long startTime, long endTime) {
        return commonDao.find("from CpuMemUsage where monitorTime >= ? and monitorTime <= ?", startTime, endTime);
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
