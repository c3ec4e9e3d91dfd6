/*
 * Looks up RMI remote objects on the peer host and on the local management side, and wraps calls
 * to the peer's message service. The no-argument getPairMessageService reads the remote IP and
 * port from HaRmi's message RMI config and hands them to the two-argument form, which looks up the
 * name "messageService". Every notify and status method goes through that path. The notify methods
 * and isHaStatusOk turn remote and lookup failures into a logged false, while sendPairHeartbeat
 * and getPairMonitorInfoList let remote exceptions reach the caller. getVSMDualHostSwitchService
 * instead goes through getSSLRegistry, which sets process-wide SSL system properties before it
 * builds an SSL client socket factory.
 */
package com.hs.ha;

import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.DualHostSwitchService;
import com.hs.ha.rmi.PairMessageService;
import com.hs.ha.vo.MonitorInfo;

import java.rmi.AccessException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * RmiServiceUtil 用来获取主备机之间及VSM的远程对象，并提供相应的get方法
 */
public class RmiServiceUtil {
	private static Logger logger = LogManager.getInstance().getHaLog();

	/**
	 * 创建存储消息交互远程对象
	 * 
	 * @return
	 */
	public static PairMessageService getPairMessageService() throws RemoteException, NotBoundException {
		// Returns null when no message RMI config is set, so callers must check for null; the port
		// becomes a string again only so the two-argument overload can be reused.
		if (HaRmi.getInstance().getMessageRmiConfig() == null) {
			return null;
		}
		String remoteIp = HaRmi.getInstance().getMessageRmiConfig().getRemoteIp();
		int port = HaRmi.getInstance().getMessageRmiConfig().getPort();
		return getPairMessageService(remoteIp, String.valueOf(port));
	}

	/**
	 * 创建存储消息交互远程对象
	 * 
	 * @param remoteIp
	 * @param remotePort
	 * @return
	 * @throws RemoteException
	 * @throws NotBoundException
	 */
	public static PairMessageService getPairMessageService(String remoteIp, String remotePort) throws RemoteException, NotBoundException {
		PairMessageService messageService = null;
		// A port that is not numeric throws NumberFormatException here, before any network call;
		// LocateRegistry.getRegistry only builds a local stub, so connection problems first show
		// up at lookup.
		int port = Integer.parseInt(remotePort);
		Registry registry = null;
		registry = LocateRegistry.getRegistry(remoteIp, port);
		// Any lookup failure, including an unreachable host or an unbound name, is swallowed and
		// reported as null rather than thrown.
		try {
			messageService = (PairMessageService) registry.lookup("messageService");
		} catch (Exception e) {
			return null;
		}
		return messageService;
	}

	/**
	 * 发送心跳信息
	 * 
	 * @param remoteIp
	 * @param remotePort
	 * @throws RemoteException
	 * @throws NotBoundException
	 */
	public static String sendPairHeartbeat(String remoteIp, String port) throws RemoteException, NotBoundException {
		// remoteIp is both the host that is contacted and the argument sent in the heartbeat; an
		// empty string is returned when no service was found.
		PairMessageService messageService = getPairMessageService(remoteIp, port);
		if (null != messageService) {
			return messageService.sendHeartbeat(remoteIp);
		}
		return "";
	}

	/**
	 * 获取HA监控状态信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public static List<MonitorInfo> getPairMonitorInfoList() throws Exception {
		// Starts from an empty Vector, so callers get an empty list rather than null when no
		// config or service is available; otherwise the remote list replaces it.
		List<MonitorInfo> monifoInfoList = new Vector<MonitorInfo>();
		PairMessageService messageService = getPairMessageService();
		if (messageService != null) {
			monifoInfoList = messageService.getMonitorInfoList();
		}
		return monifoInfoList;
	}

	/**
	 * 通知对端切换
	 * 
	 */
	public static boolean notifyHaSwitch() {
		// With no config the service is null and the call throws NullPointerException; the
		// RuntimeException branch logs it and result stays false.
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			result = messageService.notifyHaSwitch();
		} catch (RemoteException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(4), "failure"));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(5), "failure"));
		} catch (RuntimeException e) {
			logger.error("error", e);
		}
		return result;
	}

	/**
	 * 通知对端启动Ha
	 * 
	 * @return
	 */
	public static boolean notifyHaStart() {
		// true means only that notifyHaStart returned without throwing; any failure, including a
		// null service, leaves false.
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			messageService.notifyHaStart();
			result = true;
		} catch (RemoteException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(4), "failure"));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(5), "failure"));
		} catch (RuntimeException e) {
			logger.error("error", e);
		}
		return result;
	}

	/**
	 * 通知对端停止Ha
	 * 
	 * @return
	 */
	public static boolean notifyHaStop() {
		// Same pattern as notifyHaStart, but the remote and lookup failures log message numbers 6
		// and 7 instead of 4 and 5.
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			messageService.notifyHaStop();
			result = true;
		} catch (RemoteException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(6), "failure"));
		} catch (NotBoundException e) {
			logger.error(LogUtil.getInfoMessage(Configer.getInstance().getLogMessage(7), "failure"));
		} catch (RuntimeException e) {
			logger.error("error", e);
		}
		return result;
	}

	/**
	 * Connects over SSL to the registry at the management local IP on the fixed port 11098. A null
	 * registry from getSSLRegistry is logged and returned as null, but lookup exceptions, unlike
	 * in the peer lookups, are thrown to the caller.
	 */
	public static DualHostSwitchService getVSMDualHostSwitchService() throws Exception{
		String vsmRmiIp = Configer.getInstance().getManageLocalIp();
		int vsmRmiPort = 11098;
		
		Registry registry = getSSLRegistry(vsmRmiIp, vsmRmiPort);
		if (null == registry) {
			logger.error("getVSMDualHostSwitchService error, registry is null, vsmRmiIp=" + vsmRmiIp + ", vsmRmiPort=" + vsmRmiPort);
			return null;
		}
		DualHostSwitchService dualHostSwitchService = (DualHostSwitchService) registry.lookup("DualHostSwitchService");
		if(null == dualHostSwitchService){
			logger.error("getVSMDualHostSwitchService error, dualHostSwitchService is null, vsmRmiIp=" + vsmRmiIp + ", vsmRmiPort=" + vsmRmiPort);
			return null;
		}
		
		return dualHostSwitchService;
	}
	

	/**
	 * 判断HA服务状态
	 * 
	 */
	public static boolean isHaStatusOk() {
		boolean result = false;
		try {
			PairMessageService messageService = getPairMessageService();
			// Only RemoteException subtypes and NotBoundException are caught, so a runtime
			// exception from the lookup path reaches the caller.
			if (messageService == null) {
				return false;
			}
			result = messageService.isHaStatusOk();
		} catch (AccessException e) {
			logger.error("error", e);
		} catch (RemoteException e) {
			logger.error("error", e);
		} catch (NotBoundException e) {
			logger.error("error", e);
		}
		return result;
	}
	
	public static Registry getSSLRegistry(String vsmRmiIp, int port) {
		// These are process-wide system properties, set before the socket factory is created; both
		// stores name a file called keystore, resolved against the working directory.
		System.setProperty("javax.net.ssl.trustStore", "keystore");
		System.setProperty("javax.net.ssl.trustStorePassword", "<keystore-password>");
		System.setProperty("javax.net.ssl.keyStore", "keystore");
		System.setProperty("javax.net.ssl.keyStorePassword", "<keystore-password>");

		Registry registry = null;
		try {
			// ClientSocketFactory is built with true and handed to getRegistry; any exception
			// while building the stub is logged and turned into a null registry.
			ClientSocketFactory csf = new ClientSocketFactory(true);
			registry = LocateRegistry.getRegistry(vsmRmiIp, port, csf);
		} catch (Exception e) {
			logger.error("vsmRmiIp:" + vsmRmiIp + ", Regist failed !", e);
			registry = null;
		}
		return registry;
	}

}
