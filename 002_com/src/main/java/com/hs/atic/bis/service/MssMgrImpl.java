package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.protal.ProtalServiceConfInfo;
import com.hs.atic.rmi.MssConfService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.service.IMssMgr;
import com.hs.atic.system.SysConfigManager;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.service.dao.CollectorDao;

import java.rmi.RemoteException;

public class MssMgrImpl implements IMssMgr {

	private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

	private SysConfigManager sysConfigManager;
	private CollectorDao collectorDao;
	private ZoneCollectorRMIProxy collectorRMIProxy;

	public void setSysConfigManager(SysConfigManager sysConfigManager) {
		this.sysConfigManager = sysConfigManager;
	}

	public CollectorDao getCollectorDao() {
		return collectorDao;
	}

	public void setCollectorDao(CollectorDao collectorDao) {
		this.collectorDao = collectorDao;
	}

	public ZoneCollectorRMIProxy getCollectorRMIProxy() {
		return collectorRMIProxy;
	}

	public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy) {
		this.collectorRMIProxy = collectorRMIProxy;
	}

	public SysConfigManager getSysConfigManager() {
		return sysConfigManager;
	}

	/**
	 * update mss sftp configuration
	 * 
	 * @param mssSftpConf
	 *            Arrays of mss sftp configuration information, Types
	 *            ["sftpServerIp, value", "sftpPort, value", "sftpUser, value",
	 *            "sftpPwd, value"]
	 * @return "succeed" mean all collectors succeeded, otherwise
	 *         "collectorfailed".
	 */
	@Override
	public String updateMssSftpConf(String[] mssSftpConf) throws RemoteException {
		String result = "";
		// Collectors are only updated when ATIC's own update succeeds. Otherwise the result is
		// "collectorfailed".
		boolean aticSucceed = sysConfigManager.updateMssSftpConf(mssSftpConf);
		boolean allCollectorSucceed = false;
		try {
			// sftp config update to mss,and update to all collector ip
			if (aticSucceed) {
				ProtalServiceConfInfo conf = new ProtalServiceConfInfo();
				// Entries must be "key,value" in the fixed order ip, port, user, pwd, and all the
				// text after the first comma is used. For example, "sftpPort,22" gives 22, and
				// "sftpPwd,a,b" gives "a,b".
				conf.setSftpServerIp(mssSftpConf[0].split(",", 2)[1]);
				conf.setSftpPort(Integer.parseInt(mssSftpConf[1].split(",", 2)[1]));
				conf.setSftpUser(mssSftpConf[2].split(",", 2)[1]);
				conf.setSftpPwd(mssSftpConf[3].split(",", 2)[1]);
				String[] arrIps = collectorDao.getAllCollectorIP();
				// With no collectors the flag stays false, so the result is "collectorfailed".
				if (arrIps.length > 0) { // There are collectors
					int succeedResult = 0;
					// RMI update
					for (int i = 0; i < arrIps.length; i++) {
						MssConfService client = collectorRMIProxy.getMssConfService(arrIps[i]);
						if (client != null) {
							boolean collectorUpdateSucceed = false;
							try {
								collectorUpdateSucceed = client.updateSftpConf(conf);
							} catch (RemoteException ex) {
								logger.error("collector updateSftpConf failed. collectorIp:" + arrIps[i], ex);
							}
							if (collectorUpdateSucceed) {
								succeedResult++;
							} else {
								logger.error("collector updateSftpConf failed. collectorIp:" + arrIps[i]);
							}
						} else {
							logger.error("collector updateSftpConf failed. MssConfService is null. collectorIp:"
									+ arrIps[i]);
						}
					}
					// Every collector must report true. For example, 3 IPs with 2 successes gives
					// "collectorfailed".
					if (succeedResult == arrIps.length) {
						allCollectorSucceed = true;
					}
				}
			}
		} catch (LegoCheckedException legoException) {
			logger.error("collector updateMssSftpConf failed!");
		} finally {
			// A caught exception leaves the flag false, so the result is decided here in every
			// case.
			if (allCollectorSucceed) {
				result = "succeed";
			} else {
				result = "collectorfailed";
			}
		}
		return result;
	}

}
