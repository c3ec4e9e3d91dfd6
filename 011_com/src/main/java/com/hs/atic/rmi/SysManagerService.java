package com.hs.atic.rmi;

import com.hs.atic.collector.entity.monitor.DeviceObj;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * System settings and managed devices of a collector.
 */
public interface SysManagerService extends Remote {
    boolean updateSysVal(String sysVar, String sysValue) throws RemoteException;

    boolean addDevice(DeviceObj device) throws RemoteException;

    boolean modifyDevice(DeviceObj device) throws RemoteException;

    boolean deleteDevice(long moId) throws RemoteException;
}
