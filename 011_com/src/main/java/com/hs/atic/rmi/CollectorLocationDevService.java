package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Tells the collector that the location devices changed.
 */
public interface CollectorLocationDevService extends Remote {
    boolean notifyLocDevListChange() throws RemoteException;
}
