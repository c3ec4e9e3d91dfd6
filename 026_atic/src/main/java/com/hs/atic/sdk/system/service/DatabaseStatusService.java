package com.hs.atic.sdk.system.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * 容灾告警模块服务接口，提供外部接口以检查数据库状态
 *
 */
public interface DatabaseStatusService extends Remote {
    /**
     * 检查数据库状态
     *
     * @return 从数据库查询到的记录数
     */
    int checkDatabaseStatus() throws RemoteException;
}
