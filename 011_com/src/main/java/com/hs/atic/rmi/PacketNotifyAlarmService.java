package com.hs.atic.rmi;

import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the notices of capture files deleted for disk space.
 */
public interface PacketNotifyAlarmService extends Remote {
    void notifyPcapFileCleaned(List<CleanPcapAlarmEntity> alarms) throws RemoteException;
}
