package com.huawei.atic.rmi;

import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the collector's own alarms (tables, disk, cycle, memory, dropped logs).
 */
public interface SecneNotifyAlarmService extends Remote {
    void notifyCycleAlert(List<CycleAlarmEntity> alarms) throws RemoteException;

    void notifyDbTableAlert(List<DbTableAlarmEntity> alarms) throws RemoteException;

    void notifyDiskSpaceAlert(List<DiskSpaceAlarmEntity> alarms) throws RemoteException;

    void notifyDropLogAlert(List<DropLogAlarmEntity> alarms) throws RemoteException;

    void notifyMemoryAlert(List<MemoryAlarmEntity> alarms) throws RemoteException;
}
