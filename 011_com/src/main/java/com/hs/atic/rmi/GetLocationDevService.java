package com.hs.atic.rmi;

import com.hs.atic.collector.entity.LocationDev;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Gives the location devices.
 */
public interface GetLocationDevService extends Remote {
    List<LocationDev> getAllLocationDevs() throws RemoteException;
}
