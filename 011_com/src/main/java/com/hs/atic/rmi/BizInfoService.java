package com.hs.atic.rmi;

import com.hs.atic.collector.entity.BizInfoEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

/**
 * Gives the user-defined businesses.
 */
public interface BizInfoService extends Remote {
    Map<BizInfoEntity, Long> getAllBizInfo() throws RemoteException;
}
