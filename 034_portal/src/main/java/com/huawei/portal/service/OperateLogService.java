package com.huawei.portal.service;

import com.huawei.portal.model.OperateLog;

import java.util.List;

/**
 * The portal's operation log (p_operate_log).
 */
public interface OperateLogService
{
    void addOperateLog(OperateLog log);

    List<OperateLog> queryOperateLog(String username, String type, long startTime, long endTime, int pageSize,
        int currPage);

    int queryOperateLogCount(String username, String type, long startTime, long endTime);
}
