package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Service learning tasks of devices.
 */
public interface ServiceLearningRmiService extends Remote {
    boolean startLearning(String deviceIp, String startTime, String stopTime) throws RemoteException;

    boolean stopLearning(String deviceIp) throws RemoteException;

    List<String> queryLearningDevices() throws RemoteException;
}
