package com.hs.atic.rmi;

import com.hs.atic.collector.entity.log.FlowCompare;
import com.hs.atic.collector.entity.log.FlowCompareCondition;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Compares inbound, outbound and attack flow of devices.
 */
public interface FlowCompareService extends Remote {
    List<FlowCompare> queryFlowCompare(FlowCompareCondition flowCompareCondition) throws RemoteException;
}
