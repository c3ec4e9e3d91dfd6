package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Gives the default zones of devices, the filters and the zone descriptions.
 */
public interface DevZoneMapService extends Remote {
    Map<String, Long> getAllDefaultZoneId() throws RemoteException;

    Map<Integer, String> getAllFilters() throws RemoteException;

    Map<Long, String> getAllZoneDesc() throws RemoteException;
}
