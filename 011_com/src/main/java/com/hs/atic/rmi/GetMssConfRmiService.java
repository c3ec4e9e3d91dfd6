package com.hs.atic.rmi;

import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Gives the portal (MSS) SFTP settings.
 */
public interface GetMssConfRmiService extends Remote {
    ProtalServiceConfInfo getSftpConf() throws RemoteException;
}
