package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.NormalAbnormalCondition;
import com.hs.atic.collector.entity.log.NormalAndExceptObject;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Normal and abnormal traffic of a device, zone or IP over a time range.
 */
public interface NormalAndExceptService extends Remote {
    List<NormalAndExceptObject> queryNormalAndException(NormalAbnormalCondition condition) throws RemoteException;
}
