package com.hs.atic.rmi;

import com.hs.atic.collector.entity.BlackListData;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * The black-list entries that devices reported.
 */
public interface BlackListRmiService extends Remote {
    List<BlackListData> getBlackListData(Map<String, Object> queryMap) throws RemoteException;

    Integer getQueryAllCount(Map<String, Object> queryMap) throws RemoteException;

    void startupService(String inputStr) throws RemoteException;

    void stopService(List<BlackListData> datas) throws RemoteException;

    void stopAllService(String zoneId) throws RemoteException;
}
