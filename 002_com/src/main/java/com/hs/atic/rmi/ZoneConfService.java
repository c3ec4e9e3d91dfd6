package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The RMI service that a collector calls when the defence state of zones on its devices changes.
 */
public interface ZoneConfService extends Remote {

    void notifyZoneStateChanged(ZoneState state, String collectorIp) throws RemoteException;

    void notifyZoneStateInList(List<ZoneState> list, String collectorIp) throws RemoteException;
}
