package com.hs.atic.rmi.unicom;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the cleaning summaries for the carrier's SOC.
 */
public interface AticCleanLogService extends Remote {
    void processCleanLogs(List<CleanLogEntity> cleanLogs) throws RemoteException;
}
