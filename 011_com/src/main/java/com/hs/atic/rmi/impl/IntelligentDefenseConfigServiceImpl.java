package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseThread;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

/**
 * Switches the intelligent defence of zones.
 */
public class IntelligentDefenseConfigServiceImpl extends UnicastRemoteObject implements IntelligentDefenseConfigService {
    private static final long serialVersionUID = 1L;

    public IntelligentDefenseConfigServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean setIntelligentDefense(long zoneId, boolean enable) throws RemoteException {
        IntelligentDefenseThread.getInstance().setZoneEnable(zoneId, enable);
        return true;
    }

    @Override
    public List<Long> getIntelligentDefenseZones() throws RemoteException {
        return IntelligentDefenseThread.getInstance().getEnabledZones();
    }
}
