/*
 * Passes system parameter reads and updates to an injected SysConfigDao. It returns null for
 * reads, or false for updates, when no DAO has been set.
 */
package com.hs.atic.system.service;

import com.hs.atic.system.SysConfigManager;
import com.hs.atic.system.dao.SysConfigDao;
import com.hs.atic.system.model.SysConfig;

import java.util.List;

/**
 * <p>功 能：系统参数Service实现接口</p> 
 *
 */
public class SysConfigManagerImpl implements SysConfigManager {

	/**
	 * SysConfigDao，用于访问系统数据库
	 */
	private SysConfigDao sysConfigDao;

	public SysConfigDao getSysConfigDao() {
		return sysConfigDao;
	}

	public void setSysConfigDao(SysConfigDao sysConfigDao) {
		this.sysConfigDao = sysConfigDao;
	}

	@Override
	public String getSystemValue(String systemVar) {
		if (null != sysConfigDao) {
			return sysConfigDao.getSystemValue(systemVar);
		}
		return null;
	}

	@Override
	public List<SysConfig> getMssSftpConf() {
		if (null != sysConfigDao) {
			return sysConfigDao.getMssSftpConf();
		}
		return null;
	}

	@Override
	public boolean updateMssSftpConf(String[] mssSftpConf) {
		int succeedResult = 0;
		for (int i = 0; i < mssSftpConf.length; i++) {
			// Each item is "name,value", e.g. "protal_sftp_port,22". An item without a comma
			// throws; the value keeps any further commas.
			String[] mssSftpConfItem = mssSftpConf[i].split(",", 2);
			if (null != sysConfigDao) {
				// 接口返回值，1表示执行成功，0表示执行失败
				int result = sysConfigDao.updateSystemValue(mssSftpConfItem[1],
						mssSftpConfItem[0]);
				// A result other than 1, including several matching rows, is not counted.
				if (1 == result) {
					succeedResult++;
				}
			}
		}
		// True only when exactly four updates each changed one row. E.g. four items that each
		// update one row give true; five successful items, three, or a missing DAO give false.
		return succeedResult == 4;
	}

	@Override
	public List<SysConfig> getSyslogReceiveConf() {
		if (null != sysConfigDao) {
			return sysConfigDao.getSyslogReceiveConf();
		}
		return null;
	}
}
