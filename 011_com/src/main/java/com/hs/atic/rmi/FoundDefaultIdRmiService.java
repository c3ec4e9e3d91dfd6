package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Tells the collector to reload the default zone and business ids.
 */
public interface FoundDefaultIdRmiService extends Remote {
    void refeshDefaultZoneData() throws RemoteException;

    void refeshDefaultBizData() throws RemoteException;

    void refeshUserDefBizData() throws RemoteException;
}
