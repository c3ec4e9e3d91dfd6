package com.hs.atic.rmi;

import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The SFTP settings of the portal (MSS) upload.
 */
public interface MssConfService extends Remote {
    boolean updateSftpConf(ProtalServiceConfInfo pro) throws RemoteException;
}
