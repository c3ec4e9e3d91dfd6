/*
 * Declares the remote interface the portal publishes over Java RMI. Extending Remote and declaring
 * RemoteException on every method is what lets a stub in another JVM stand in for the
 * implementation, and network or marshalling failures reach the caller as that exception. The
 * methods cover statistics queries, log queries, one batch action, device and unit lookups,
 * database information and password handling.
 */
package com.huawei.portal.rmi;

import com.huawei.portal.model.AttackExactReportDataLog;
import com.huawei.portal.model.CurrentAttackDataLog;
import com.huawei.portal.model.DataBaseInfo;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.PortalReturnData;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface AticPortalRmi extends Remote {
    Map<String, List<PortalReturnData>> getAttackTrendData(DataStatConditionQueryBean attackConditionQueryBean) throws RemoteException;

    List<PortalReturnData> getIpTopNData(DataStatConditionQueryBean dataStatConditionQueryBean) throws RemoteException;

    /**
     * Returns a DataCollection that pairs the log list with an Integer. Arguments and results
     * cross the wire, so any non-remote types here must stay serializable for RMI to pass them.
     */
    DataCollection<List<AttackExactReportDataLog>, Integer> getAttackLog(DataStatConditionQueryBean dataStatConditionQueryBean, String userId, String languageId, String isAdcCollector) throws RemoteException;

    DataCollection<List<CurrentAttackDataLog>, Integer> getCurrentAttackLog(Map<String, Object> params) throws RemoteException;

    /**
     * Takes the log entries as plain strings and answers with a map holding one Boolean per String
     * key.
     */
    Map<String, Boolean> doBatchDefend(Long id, String languageId, List<String> currentAttackLogs, String userId) throws RemoteException;

    Map<String, List<PortalReturnData>> getFlowCompareData(DataStatConditionQueryBean dataStatConditionQueryBean) throws RemoteException;

    List<DeviceBean> getUserDevice(Long userId) throws RemoteException;

    int getUnit(Long id) throws RemoteException;

    DataBaseInfo getDataBaseInfo() throws RemoteException;

    String encryptByKMCDynamic(String password) throws RemoteException;

    String decryptByKMCDynamic(String password) throws RemoteException;

    boolean verifyPwd(String userName, String password) throws RemoteException;
}
