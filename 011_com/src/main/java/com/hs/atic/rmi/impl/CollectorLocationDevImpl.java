package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Takes the web platform's notice that the location devices changed; they are read again on next use.
 */
public class CollectorLocationDevImpl extends UnicastRemoteObject implements CollectorLocationDevService {
    private static final long serialVersionUID = 1L;

    public CollectorLocationDevImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private static volatile boolean change;

    public static boolean isChange() {
        return change;
    }

    public static void setChange(boolean changed) {
        change = changed;
    }

    @Override
    public boolean notifyLocDevListChange() throws RemoteException {
        setChange(true);
        return true;
    }
}
