package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.GuardCollectorStatus;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Answers the guard that the collector runs.
 */
public class GuardCollectorStatusImpl extends UnicastRemoteObject implements GuardCollectorStatus {
    private static final long serialVersionUID = 1L;

    public GuardCollectorStatusImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public String getCollectorStatus() throws RemoteException {
        return "running";
    }
}
