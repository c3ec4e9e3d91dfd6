package com.hs.ha.rmi;

import com.hs.ha.vo.MonitorInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * 网管管理HA的RMI服务（registry名manageService）
 */
public interface ManageService extends Remote {

    /**
     * HA监控是否在运行
     */
    boolean checkHaRunning() throws RemoteException;

    /**
     * HA各监控项的状态
     */
    List<MonitorInfo> getMonitorInfoList() throws RemoteException;

    /**
     * 是否允许手动倒换主备
     */
    boolean isAbleToSwitch() throws RemoteException;

    String startHa() throws RemoteException;

    String stopHa() throws RemoteException;

    /**
     * 手动倒换主备，受理时返回"true"，否则"false"
     */
    String switchHa() throws RemoteException;

}
