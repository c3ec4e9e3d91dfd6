package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * The IPs of a device with the most traffic.
 */
public interface TopNIPFlowRmiService extends Remote {
    List<TopNIPFlowInfo> getTopNIPFlow(Map<String, String> map) throws RemoteException;
}
