package com.hs.atic.rmi.impl;

import com.hs.atic.collector.db.event.ExceptionRepository;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneStateService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The defence state of zones, from their attack logs.
 */
public class ZoneStateServiceImpl extends UnicastRemoteObject implements ZoneStateService {
    private static final long serialVersionUID = 1L;

    public ZoneStateServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    private final ExceptionRepository repository = new ExceptionRepository();

    @Override
    public int getZoneState(long zoneId) throws RemoteException {
        return repository.getZoneDfendState(zoneId);
    }

    @Override
    public Map<Long, Integer> getZoneStates(List<Long> zoneIds) throws RemoteException {
        Map<Long, Integer> states = new HashMap<Long, Integer>();
        for (Long zoneId : zoneIds) {
            states.put(zoneId, repository.getZoneDfendState(zoneId));
        }
        return states;
    }
}
