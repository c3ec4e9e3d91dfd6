package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.pcap.AESDecryptorFactory;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.db.monitor.DBSysConf;
import com.hs.atic.collector.entity.Collector;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.SysManagerService;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.log4j.Logger;

/**
 * System values (atic_system_conf) and managed devices (ATIC_DEVICE) of the collector, set by the
 * web platform.
 */
public class SysManagerServiceImpl extends UnicastRemoteObject implements SysManagerService {
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    public SysManagerServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean updateSysVal(String sysVar, String sysValue) throws RemoteException {
        LOGGER.info("update system value " + sysVar);
        return new DBSysConf().update(sysVar, sysValue);
    }

    @Override
    public boolean addDevice(DeviceObj device) throws RemoteException {
        boolean added = new DBDevice().add(device);
        deviceChanged(device);
        return added;
    }

    @Override
    public boolean modifyDevice(DeviceObj device) throws RemoteException {
        boolean modified = new DBDevice().update(device);
        deviceChanged(device);
        return modified;
    }

    @Override
    public boolean deleteDevice(long moId) throws RemoteException {
        boolean deleted = new DBDevice().delete(moId);
        Collector.getInstance().reload();
        return deleted;
    }

    private void deviceChanged(DeviceObj device) {
        Collector.getInstance().reload();
        AESDecryptorFactory.getInstance().modifyDevDecryptor(device);
    }
}
