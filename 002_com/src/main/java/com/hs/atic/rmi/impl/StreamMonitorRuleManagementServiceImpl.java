package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.StreamMonitorRuleManagementService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Publishes the stream-monitor rule management service.
 */
public class StreamMonitorRuleManagementServiceImpl extends UnicastRemoteObject implements StreamMonitorRuleManagementService {
    private static final long serialVersionUID = 1L;

    public StreamMonitorRuleManagementServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }
}
