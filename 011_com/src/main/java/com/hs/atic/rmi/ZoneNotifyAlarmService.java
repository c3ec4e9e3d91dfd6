package com.hs.atic.rmi;

import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the collector's IP, black-hole, divert, black-list and DNS-defence alarms.
 */
public interface ZoneNotifyAlarmService extends Remote {
    void notifyAlert(List<IpAlarmEntity> alertList) throws RemoteException;

    void notifyBlackholeAlert(List<IpAlarmEntity> alarmList) throws RemoteException;

    void notifyDivertAlert(List<IpAlarmEntity> alarmList) throws RemoteException;

    void notifyBlacklist(List<DynBlistAlarmEntity> dynAlarm) throws RemoteException;

    void notifyDnsDefendAlert(List<DnsDefendAlarmEntity> dnsDefendAlarmList) throws RemoteException;
}
