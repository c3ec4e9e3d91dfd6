package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the stream monitor alarms.
 */
public interface StreamMonitorAlarmHandlerService extends Remote {
    void streamMonitorAlarm(List<StreamMonitorAlarmInfo> streamMonitorAlarmInfos) throws RemoteException;
}
