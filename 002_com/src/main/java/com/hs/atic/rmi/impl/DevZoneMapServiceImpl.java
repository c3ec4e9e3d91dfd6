package com.hs.atic.rmi.impl;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Map;

/**
 * The default zone of each device, the filter names and the zone descriptions, for the collectors.
 */
public class DevZoneMapServiceImpl extends UnicastRemoteObject implements DevZoneMapService {
    private static final long serialVersionUID = 1L;

    public DevZoneMapServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public Map<String, Long> getAllDefaultZoneId() throws RemoteException {
        Map<String, Long> result = new HashMap<String, Long>();
        // TODO-P002
        return result;
    }

    @Override
    public Map<Integer, String> getAllFilters() throws RemoteException {
        Map<Integer, String> result = new HashMap<Integer, String>();
        // TODO-P002
        return result;
    }

    @Override
    public Map<Long, String> getAllZoneDesc() throws RemoteException {
        Map<Long, String> result = new HashMap<Long, String>();
        // TODO-P002
        return result;
    }
}
