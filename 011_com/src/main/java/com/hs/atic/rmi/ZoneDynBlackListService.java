package com.hs.atic.rmi;

import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The dynamic black lists that devices reported.
 */
public interface ZoneDynBlackListService extends Remote {
    List<DynBlistAlarmEntity> getDynBlackList(long zoneId) throws RemoteException;
}
