package com.hs.atic.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * @ClassName:DualHostSwitchService
 * @Description双机切换
 */
public interface DualHostSwitchService extends Remote {
	/**
	 * 
	 * @Description 基于备机服务重定位
	 * @param preActiveIp
	 * @param curActiveIp
	 * @throws RemoteException
	 *             void
	 */
	public void modifyOnPassive(String preActiveIp, String curActiveIp) throws RemoteException;
}
