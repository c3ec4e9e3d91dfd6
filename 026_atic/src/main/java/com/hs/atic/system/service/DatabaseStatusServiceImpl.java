/*
 * Answers a remote database-status check by counting defend groups through a service fetched from
 * ServiceContext.
 */
package com.hs.atic.system.service;

import com.hs.atic.sdk.system.service.DatabaseStatusService;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;

/**
 * 容灾告警模块服务，提供外部接口以检查数据库状态
 *
 */
public class DatabaseStatusServiceImpl implements DatabaseStatusService {
    private IDefendGroupService defendGroupService;

    /**
     * 检查数据库状态
     *
     * @return 从数据库查询到的防护组数量
     */
    @Override
    public int checkDatabaseStatus() {
        // The service is looked up on the first call and kept in the field for later calls.
        if (null == defendGroupService) {
            defendGroupService = ServiceContext.getInstance()
                    .getService("defendGroupService", IDefendGroupService.class);
        }
        return defendGroupService.getCounts();
    }
}
