package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ZoneDynBlackListService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;

/**
 * The dynamic black-list entries that devices reported for a zone.
 */
public class ZoneDynBlackListServiceImpl extends UnicastRemoteObject implements ZoneDynBlackListService {
    private static final long serialVersionUID = 1L;

    public ZoneDynBlackListServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public List<DynBlistAlarmEntity> getDynBlackList(long zoneId) throws RemoteException {
        List<DynBlistAlarmEntity> result = new ArrayList<DynBlistAlarmEntity>();
        for (DynBlistAlarmEntity each : AlarmThread.getInstance().getDynBlistAlarmEntityList()) {
            if (zoneId == each.getZoneId()) {
                result.add(each);
            }
        }
        return result;
    }
}
