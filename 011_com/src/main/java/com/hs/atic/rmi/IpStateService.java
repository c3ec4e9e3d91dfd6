package com.hs.atic.rmi;

import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Takes the black-hole commands for devices.
 */
public interface IpStateService extends Remote {
    void notifyBlackHoleNpCommend(List<ConfigBlackholeNpEntity> commands) throws RemoteException;
}
