package com.hs.lego.core.system.sysmonitor.service.db;

/**
 * 数据库服务器的信息
 */
public interface IMonitorDao {

    /**
     * @return 0:主机名 1:数据库类型，出错时为null
     */
    String[] getDBInfo();
}
