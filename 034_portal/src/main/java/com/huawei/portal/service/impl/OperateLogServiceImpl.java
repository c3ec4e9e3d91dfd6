package com.huawei.portal.service.impl;

import com.huawei.portal.dao.OperateLogDao;
import com.huawei.portal.model.OperateLog;
import com.huawei.portal.service.OperateLogService;

import java.util.List;

/**
 * The operation log, in the platform's database through OperateLogDao.
 */
public class OperateLogServiceImpl implements OperateLogService
{
    @Override
    public void addOperateLog(OperateLog log)
    {
        OperateLogDao.addOperateLog(log);
    }

    @Override
    public List<OperateLog> queryOperateLog(String username, String type, long startTime, long endTime,
        int pageSize, int currPage)
    {
        return OperateLogDao.queryOperateLog(username, type, startTime, endTime, pageSize, currPage);
    }

    @Override
    public int queryOperateLogCount(String username, String type, long startTime, long endTime)
    {
        return OperateLogDao.queryOperateLogCount(username, type, startTime, endTime);
    }
}
