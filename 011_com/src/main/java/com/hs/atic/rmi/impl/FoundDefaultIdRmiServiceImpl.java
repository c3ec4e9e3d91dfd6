package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Reloads the default zone and business ids when the web platform changes them.
 */
public class FoundDefaultIdRmiServiceImpl extends UnicastRemoteObject implements FoundDefaultIdRmiService {
    private static final long serialVersionUID = 1L;

    public FoundDefaultIdRmiServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public void refeshDefaultZoneData() throws RemoteException {
        FoundIDUtil.getInstance().refreshDefaultZone();
    }

    @Override
    public void refeshDefaultBizData() throws RemoteException {
        FoundIDUtil.getInstance().refreshDefaultBiz();
    }

    @Override
    public void refeshUserDefBizData() throws RemoteException {
        FoundIDUtil.getInstance().refreshUserDefBiz();
    }
}
