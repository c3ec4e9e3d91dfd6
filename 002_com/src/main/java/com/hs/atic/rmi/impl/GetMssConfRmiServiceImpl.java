/*
 * Answers remote requests for SFTP connection settings by reading system configuration rows from
 * SysConfigManager and mapping four known keys onto a ProtalServiceConfInfo. The manager may be
 * set through the setter; otherwise the first call fetches it from the zone collector proxy
 * service and caches it in the field. Rows with any other key are ignored. A null list yields an
 * info object with none of the four settings filled in.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.bis.service.IZoneCollectorRmiProxyService;
import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.GetMssConfRmiService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.model.SysConfig;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;

public class GetMssConfRmiServiceImpl extends UnicastRemoteObject implements GetMssConfRmiService {

	private static final long serialVersionUID = 1106520647932546938L;

	/**
	 * Transient, so a deserialized instance has it null and falls back to the lazy lookup in
	 * getSftpConf.
	 */
	private transient SysConfigManager sysConfigManager;

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	protected GetMssConfRmiServiceImpl() throws RemoteException {
		super();
	}

	public GetMssConfRmiServiceImpl(int port, ClientSocketFactory csf, ServerSocketFactory ssf) throws RemoteException {
		super(port, csf, ssf);
	}

	public SysConfigManager getSysConfigManager() {
		return sysConfigManager;
	}

	public void setSysConfigManager(SysConfigManager sysConfigManager) {
		this.sysConfigManager = sysConfigManager;
	}

	@Override
	public ProtalServiceConfInfo getSftpConf() throws RemoteException {
		if (null == sysConfigManager) {
			IZoneCollectorRmiProxyService zoneCollectorRmiProxyService = ZoneReferUtil
					.getZoneCollectorRmiProxyService();
			sysConfigManager = zoneCollectorRmiProxyService.getSysConfigManager();
		}

		List<SysConfig> mssConfigs = sysConfigManager.getMssSftpConf();
		ProtalServiceConfInfo info = new ProtalServiceConfInfo();

		// Keys are matched exactly. If a key appears in more than one row, the last matching row
		// wins, because each match overwrites the same field.
		if (null != mssConfigs) {
			for (SysConfig sysConfig : mssConfigs) {
				if ("protal_sftp_server".equals(sysConfig.getSysVar())) {
					info.setSftpServerIp(sysConfig.getSysValue());
				} else if ("protal_sftp_port".equals(sysConfig.getSysVar())) {
					// A port value that does not parse as an int, such as "22a", is logged and
					// reported as -1 instead of failing the whole request.
					int port = -1;
					try {
						port = Integer.parseInt(sysConfig.getSysValue());
					} catch (Exception e) {
						logger.error("Integer.parseInt exception. ", e);
					}
					info.setSftpPort(port);
				} else if ("protal_sftp_username".equals(sysConfig.getSysVar())) {
					info.setSftpUser(sysConfig.getSysValue());
				} else if ("protal_sftp_pwd".equals(sysConfig.getSysVar())) {
					info.setSftpPwd(sysConfig.getSysValue());
				}
			}
		}

		return info;
	}
}
