package com.hs.atic.rmi.impl;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevcBizMapService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The default services of the zones on each device, for the collectors.
 */
public class DevcBizMapServiceImpl extends UnicastRemoteObject implements DevcBizMapService {
    private static final long serialVersionUID = 1L;

    public DevcBizMapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public Map<DefaultBizMappingEntity, Long> getAllDefaultBizId() throws RemoteException {
        Map<DefaultBizMappingEntity, Long> result = new HashMap<DefaultBizMappingEntity, Long>();
        // TODO-P002
        return result;
    }
}
