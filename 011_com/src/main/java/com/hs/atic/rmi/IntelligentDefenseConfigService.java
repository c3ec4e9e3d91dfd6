package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Switches the intelligent defence of zones.
 */
public interface IntelligentDefenseConfigService extends Remote {
    boolean setIntelligentDefense(long zoneId, boolean enable) throws RemoteException;

    List<Long> getIntelligentDefenseZones() throws RemoteException;
}
