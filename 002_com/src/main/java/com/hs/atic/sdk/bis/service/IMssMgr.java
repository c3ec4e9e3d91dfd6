package com.hs.atic.sdk.bis.service;

import java.rmi.RemoteException;

/**
 * Callers must handle RemoteException from the SFTP configuration update.
 */
public interface IMssMgr {
	
    /**
     * 更新SFTP服务器信息
     * @param   String[] sftpConfs
     * @return  String
     * @throws  RemoteException
     */	
	public String updateMssSftpConf(String[] sftpConfs) throws RemoteException;

}
