package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Lets the guard check that the collector is alive.
 */
public interface GuardCollectorStatus extends Remote {
    String getCollectorStatus() throws RemoteException;
}
