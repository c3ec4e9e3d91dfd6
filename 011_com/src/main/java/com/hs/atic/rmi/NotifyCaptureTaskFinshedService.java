package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Takes the notices of full capture files and finished capture tasks.
 */
public interface NotifyCaptureTaskFinshedService extends Remote {
    void notifyCaptureFileFinshed(String fileName, long taskId, int attackType, int protocol, String collectorIp) throws RemoteException;

    void notifyCaptureTaskFinshed(long taskId, String collectorIp) throws RemoteException;
}
