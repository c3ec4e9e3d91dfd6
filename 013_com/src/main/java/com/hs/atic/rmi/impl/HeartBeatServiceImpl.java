package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.HeartBeatService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * The heartbeat the collectors call (ConnectionRmiThread): they count the platform reachable while
 * it answers "hello".
 */
public class HeartBeatServiceImpl extends UnicastRemoteObject implements HeartBeatService {
    private static final long serialVersionUID = 4131760922463016561L;

    public HeartBeatServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public String sayHello() {
        return "hello";
    }
}
