package com.hs.atic.rmi;

import com.hs.atic.collector.entity.baseline.BaseLineTask;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * The learning tasks of the dynamic baselines.
 */
public interface DynamicBaseLineService extends Remote {
    boolean startBaseLineTask(BaseLineTask task) throws RemoteException;

    boolean stopBaseLineTask(long pkid) throws RemoteException;

    List<BaseLineTask> queryBaseLineTasks() throws RemoteException;
}
