package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Attack logs of zones, for the API.
 */
public interface AttackDataRmiService extends Remote {
    Integer getQueryAllCount(Map<String, Object> queryMap) throws RemoteException;

    List<AttackData> getAttackData(Map<String, Object> queryMap) throws RemoteException;

    void modifyAttackDatas(String inputStr) throws RemoteException;

    Map<String, Boolean> modifyAttackDatasForResult(String inputStr) throws RemoteException;

    int getZoneDefendState(long zoneId) throws RemoteException;

    int getDefendState(long zoneId, String deviceIp) throws RemoteException;
}
