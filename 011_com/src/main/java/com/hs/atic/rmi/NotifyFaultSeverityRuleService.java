package com.hs.atic.rmi;

import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Black-hole NP settings and alarm severities of the collector.
 */
public interface NotifyFaultSeverityRuleService extends Remote {
    boolean bathSaveOrUpate(List<BlackholeNpForm> forms) throws RemoteException;

    boolean deleteBlackholeNP(String deviceIp) throws RemoteException;

    boolean deleteCollectorFailedBlackholeNP(List<String> deviceIps) throws RemoteException;

    boolean isBlackholeThresholdTransfinite(String deviceIp, String blackIp, int threshold) throws RemoteException;

    boolean saveAllConfigBlackholeNpData(List<BlackholeNpForm> forms) throws RemoteException;

    int getSlotBlackholeAlarmSeverity(String deviceIp, String blackIp) throws RemoteException;
}
