package com.hs.atic.rmi;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Gives the default businesses of zones.
 */
public interface DevcBizMapService extends Remote {
    Map<DefaultBizMappingEntity, Long> getAllDefaultBizId() throws RemoteException;
}
