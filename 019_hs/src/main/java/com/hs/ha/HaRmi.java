/*
 * Sets up the RMI registries the HA service listens on and tracks which heartbeat channels to the
 * peer are up. init builds one registry on the heartbeat IP and port and a second on the
 * management IP, and each registry binds the message and manage services. resetHeartUpRmiList
 * updates the live channel list from up and down reports and then recomputes the message channel,
 * which is the first live channel, or null when none is left. All callers share one instance.
 */
package com.hs.ha;

import com.hs.ha.rmi.ManageService;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.rmi.impl.ManageServiceImpl;
import com.hs.ha.rmi.impl.PairMessageServiceImpl;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.AlreadyBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @ClassName:HaRmi 
 */
public class HaRmi {
	private static Logger logger = LogManager.getInstance().getHaLog();
	private static HaRmi harmi = new HaRmi();
	/**
	 * Both lists get the same RmiConfig object in init; only heartUpRmiList changes afterwards,
	 * through resetHeartUpRmiList or setHeartUpRmiList.
	 */
	private List<RmiConfig> heartRmiList = new ArrayList<RmiConfig>();
	private List<RmiConfig> heartUpRmiList = new ArrayList<RmiConfig>();
	/**
	 * Holds an empty RmiConfig with null IPs and port 0 until setMessageRmiConfig first runs;
	 * after that it can become null.
	 */
	private RmiConfig messageRmiConfig = new RmiConfig();
	private RmiConfig managerRmiConfig = new RmiConfig();
	
	public static class RmiConfig{
		private String localIp = null;
		private String remoteIp = null;
		private int port;
		
		public RmiConfig(){
			
		}
		public String getLocalIp() {
			return localIp;
		}
		public void setLocalIp(String localIp) {
			this.localIp = localIp;
		}
		public String getRemoteIp() {
			return remoteIp;
		}
		public void setRemoteIp(String remoteIp) {
			this.remoteIp = remoteIp;
		}
		public int getPort() {
			return port;
		}
		public void setPort(int port) {
			this.port = port;
		}
		@Override
		public String toString() {
			return "RmiConfig [localIp=" + localIp + ", port=" + port + ", remoteIp=" + remoteIp + "]";
		}
		
	}
	
	public static HaRmi getInstance(){
		return harmi;
	}
	/**
	 * 
	 * @Description rmi注册，散列结果列表
	 * @return boolean
	 */
	public boolean init(){
		boolean isSuccess = true;
		String rmiLocalIp = "";
		String rmiRemoteIp = "";
		int rmiPort = 12345;
		
		
		rmiLocalIp = Configer.getInstance().getLocalHeartRmiIp();
		rmiRemoteIp = Configer.getInstance().getRemoteHeartRmiIp();
		rmiPort = Configer.getInstance().getHeartRmiPort();
		// Both heartbeat IPs must be set; if either one is null or empty, init fails before any
		// registry is created.
		if(rmiLocalIp == null || rmiLocalIp.equals("")
				|| rmiRemoteIp == null || rmiRemoteIp.equals("")){
			isSuccess = false;
			return isSuccess;
		}
			isSuccess = registryRmi(rmiLocalIp,rmiPort);
			if(!isSuccess){
				return isSuccess;
			}
			RmiConfig tempRmiConfig = new RmiConfig();
			tempRmiConfig.setLocalIp(rmiLocalIp);
			tempRmiConfig.setRemoteIp(rmiRemoteIp);
			tempRmiConfig.setPort(rmiPort);
			
			heartRmiList.add(tempRmiConfig);
			heartUpRmiList.add(tempRmiConfig);
			
			//网管
			rmiPort = 11088;
			rmiLocalIp = Configer.getInstance().getManageLocalIp();
			if(rmiLocalIp == null || rmiLocalIp.equals("")){
				isSuccess = false;
				return isSuccess;
			};
			isSuccess = registryRmi(rmiLocalIp,rmiPort);
			if(!isSuccess){
				return isSuccess;
			}
			managerRmiConfig.setLocalIp(rmiLocalIp);
			managerRmiConfig.setPort(rmiPort);
			
		return isSuccess;
	}
	/**
	 * 
	 * @Description 设置状态正常的通道就为messageRmiconfig
	 *             void
	 */
	public void setMessageRmiConfig() {
		if(heartUpRmiList.size() > 0){
			messageRmiConfig = new RmiConfig();
			messageRmiConfig.setLocalIp(heartUpRmiList.get(0).getLocalIp());
			messageRmiConfig.setRemoteIp(heartUpRmiList.get(0).getRemoteIp());
			messageRmiConfig.setPort(heartUpRmiList.get(0).getPort());
		}else if(heartUpRmiList.size() == 0){
			// Callers of getMessageRmiConfig get null once every heartbeat channel is down.
			messageRmiConfig =  null;
		}
	}
	/**
	 * 
	 * @Description 设置状态正常的链接列表
	 *             void
	 */
	public void setHeartUpRmiList(List<RmiConfig> heartUpRmiList) {
		// The list is stored as given, not copied, and the message channel is not recomputed here.
		this.heartUpRmiList = heartUpRmiList;
		
	}
	/**
	 * 
	 * @Description 在指定IP和端口上注册RMI服务
	 * @param ip
	 * @param rmiPort
	 * @return
	 *             boolean
	 */
	private boolean registryRmi(String ip,int rmiPort){
		boolean isSuccess = true;
		// The hostname property applies to the whole process; it is set to ip just before the
		// services are exported here, so their stubs carry ip as their host.
		System.setProperty("java.rmi.server.hostname", ip);

		try {
				// Each call creates a separate registry listening on ip only, so two registries
				// need another port or another IP. A port already in use on that IP fails with a
				// RemoteException. Both registries bind the same two names to new service
				// instances.
				Registry registry = LocateRegistry.createRegistry(rmiPort, null,
						port -> new ServerSocket(port, 0, InetAddress.getByName(ip)));
				PairMessageService messageService = new PairMessageServiceImpl();
				registry.bind("messageService", messageService);
				
				ManageService manageService = new ManageServiceImpl();
				registry.bind("manageService", manageService);
				
				isSuccess = true;
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(0), LogUtil.MESSAGE_SUCCESS,ip,String.valueOf(rmiPort)));
		} catch (RemoteException e) {
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(0), LogUtil.MESSAGE_FAILURE,ip,String.valueOf(rmiPort)));
			isSuccess = false;
		} catch (AlreadyBoundException e) {
			logger.info(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(0), LogUtil.MESSAGE_FAILURE,ip,String.valueOf(rmiPort)));
			isSuccess = false;
		}
		return isSuccess;
	}
	public RmiConfig getMessageRmiConfig() {
		return messageRmiConfig;
	}

	public RmiConfig getManagerRmiConfig() {
		return managerRmiConfig;
	}

	/**
	 * 
	 * @Description 修改状态正常的netmon链接
	 * @param localIp 本地IP
	 * @param remoteIp 远程IP
	 * @param port 端口
	 * @param status up正常 down掉线
	 *             void
	 */
	public void resetHeartUpRmiList(final String localIp,final String remoteIp,final int port,final String status) {
		boolean isHave = false;
		for (RmiConfig rmiConfig : heartUpRmiList) {
			// A channel matches only when the local IP, the remote IP and the port are all the
			// same.
			if(rmiConfig.getLocalIp().equals(localIp)){
				if(rmiConfig.getRemoteIp().equals(remoteIp)){
					if(rmiConfig.getPort() == port){
						if(status.equals("down")){
							// The removal inside the for-each is followed at once by break, so the
							// iterator is never advanced after the list changes.
							heartUpRmiList.remove(rmiConfig);
						}
						isHave = true;
						break;
					}
				}
			}
		}
		if(!isHave){
			// An up report for an unknown channel adds it; a down report for an unknown channel,
			// or any status other than up or down, leaves the list as it is.
			if(status.equals("up")){
				RmiConfig tempRmiConfig = new RmiConfig();
				tempRmiConfig.setLocalIp(localIp);
				tempRmiConfig.setRemoteIp(remoteIp);
				tempRmiConfig.setPort(port);

				heartUpRmiList.add(tempRmiConfig);
			}
		}
		setMessageRmiConfig();
	}
	
	

}
