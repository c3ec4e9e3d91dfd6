package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Counters of the collector's receiving and parsing.
 */
public interface ShowCollectorCounterService extends Remote {
    Map<String, String> showCollectorCounter() throws RemoteException;
}
