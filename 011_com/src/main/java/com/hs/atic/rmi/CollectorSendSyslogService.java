package com.hs.atic.rmi;

import com.hs.atic.syslog.entity.SyslogServerEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The syslog servers the collector sends to.
 */
public interface CollectorSendSyslogService extends Remote {
    boolean modifySyslogConfigs(SyslogServerEntity syslogServerEntity) throws RemoteException;

    boolean deleteSyslogConfigs(String serverIds) throws RemoteException;
}
