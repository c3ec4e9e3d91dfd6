package com.hs.atic.rmi.impl;

import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.syslog.entity.SyslogServerEntity;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Saves and deletes the syslog servers the collector sends to.
 */
public class CollectorSendSyslogServiceImpl extends UnicastRemoteObject implements CollectorSendSyslogService {
    private static final long serialVersionUID = 1L;

    public CollectorSendSyslogServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
        super(port, csf, ssf);
    }

    @Override
    public boolean modifySyslogConfigs(SyslogServerEntity syslogServerEntity) throws RemoteException {
        return SyslogServerUtil.getInstance().saveSyslogServer(syslogServerEntity);
    }

    @Override
    public boolean deleteSyslogConfigs(String serverIds) throws RemoteException {
        return SyslogServerUtil.getInstance().deleteSysLogServers(serverIds);
    }
}
