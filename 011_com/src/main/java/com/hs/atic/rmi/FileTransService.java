package com.hs.atic.rmi;

import com.hs.atic.collector.entity.CertInfoEntity;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Reads and stores the collector's certificate files.
 */
public interface FileTransService extends Remote {
    byte[] getFile(String fileName) throws RemoteException;

    boolean saveFile(byte[] content) throws RemoteException;

    List<CertInfoEntity> getCertInfos() throws RemoteException;
}
