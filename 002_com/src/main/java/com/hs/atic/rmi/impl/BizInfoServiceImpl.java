package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.BizInfoService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The services of all zones (zone, device, protocol and port) with their ids, for the collectors.
 */
public class BizInfoServiceImpl extends UnicastRemoteObject implements BizInfoService {
    private static final long serialVersionUID = 1L;

    public BizInfoServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public Map<BizInfoEntity, Long> getAllBizInfo() throws RemoteException {
        Map<BizInfoEntity, Long> result = new HashMap<BizInfoEntity, Long>();
        // TODO-P002
        return result;
    }
}
