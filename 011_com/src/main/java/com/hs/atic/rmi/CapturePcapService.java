package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Starts and stops packet capture tasks.
 */
public interface CapturePcapService extends Remote {
    boolean startCapture(long taskId, String deviceIp, int deviceType, int pcapType, long zoneId, String fileName, int requiredNum) throws RemoteException;

    boolean stopCapture(long taskId, boolean deleteFiles) throws RemoteException;
}
