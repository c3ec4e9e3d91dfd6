/*
 * Remote RMI contract that pushes a batch of attack records to the implementing side.
 */
package com.hs.atic.rmi.hcc;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface HccAttackDataService extends Remote{
	
	void notifyAttackDatas(List<HccAttackDataEntity> attackDatas)  throws RemoteException;

}
