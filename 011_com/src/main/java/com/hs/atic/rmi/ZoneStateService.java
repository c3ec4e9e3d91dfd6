package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * The defence state of zones, from their attack logs.
 */
public interface ZoneStateService extends Remote {
    int getZoneState(long zoneId) throws RemoteException;

    Map<Long, Integer> getZoneStates(List<Long> zoneIds) throws RemoteException;
}
