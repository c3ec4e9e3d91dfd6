package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.util.BlackHoleNpCommandUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.sdk.bis.form.BlackholeNpForm;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Black-hole NP settings of the collector (through BlackHoleNpCommandUtil) and the alarm severity of black-holed IPs.
 */
public class NotifyFaultSeverityRuleServiceImpl extends UnicastRemoteObject implements NotifyFaultSeverityRuleService {
    private static final long serialVersionUID = 1L;

    public NotifyFaultSeverityRuleServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean bathSaveOrUpate(List<BlackholeNpForm> forms) throws RemoteException {
        return BlackHoleNpCommandUtil.getInstance().bathSaveOrUpate(forms);
    }

    @Override
    public boolean deleteBlackholeNP(String npIp) throws RemoteException {
        return BlackHoleNpCommandUtil.getInstance().deleteBlackHoleNpByNpIp(npIp);
    }

    @Override
    public boolean deleteCollectorFailedBlackholeNP(List<String> npIps) throws RemoteException {
        return BlackHoleNpCommandUtil.getInstance().deleteBlackHoleNpByNpIps(npIps);
    }

    /**
     * @return true when the black-holed IP's alarm severity reached the threshold
     */
    @Override
    public boolean isBlackholeThresholdTransfinite(String deviceIp, String blackIp, int threshold) throws RemoteException {
        return getSlotBlackholeAlarmSeverity(deviceIp, blackIp) >= threshold;
    }

    @Override
    public boolean saveAllConfigBlackholeNpData(List<BlackholeNpForm> forms) throws RemoteException {
        List<ConfigBlackholeNpForm> configs = new ArrayList<ConfigBlackholeNpForm>();
        for (BlackholeNpForm form : forms) {
            ConfigBlackholeNpForm config = new ConfigBlackholeNpForm();
            config.setNpIp(form.getNpIp());
            config.setTimeLong(form.getTimeLong());
            config.setBlackholeThreshold(form.getBlackholeThreshold());
            configs.add(config);
        }
        return BlackHoleNpCommandUtil.getInstance().saveAllConfigBlackholeNpData(configs);
    }

    /**
     * @return the highest severity of the device's alarms on that IP, 0 when there is none
     */
    @Override
    public int getSlotBlackholeAlarmSeverity(String deviceIp, String blackIp) throws RemoteException {
        int severity = 0;
        for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : AlarmThread.getInstance().getIpAlarmMap().entrySet()) {
            IpAlarmEntity alarm = entry.getValue();
            if (deviceIp.equals(alarm.getDeviceIp()) && blackIp.equals(alarm.getZoneIp())) {
                severity = Math.max(severity, alarm.getMaxSeverity());
            }
        }
        return severity;
    }
}
