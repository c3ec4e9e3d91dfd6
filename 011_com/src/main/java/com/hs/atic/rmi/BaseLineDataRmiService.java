package com.hs.atic.rmi;

import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Baseline data of zones and the baseline tasks.
 */
public interface BaseLineDataRmiService extends Remote {
    Map<Long, Long> getBaselieDetail(BaselineDetailQueryBean detailQueryBean) throws RemoteException;

    List<BaselineMetaData> getBaselieMataData(BaseLineQueryBean queryBean) throws RemoteException;

    boolean modifyBaseLineTask(BaseLineTask task) throws RemoteException;
}
