/*
 * Once Spring has injected both DAOs and calls afterPropertiesSet, runs two CREATE INDEX
 * statements on the zone_id column of t_atic_zone_ip and of t_atic_zone_info through each DAO's
 * updateBySql. Each statement runs in its own try, so a failing one is only logged and stops
 * neither the other nor startup.
 */
package com.hs.atic.zone.util;

import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.text.MessageFormat;

import org.springframework.beans.factory.InitializingBean;

public class InitDataBase implements InitializingBean {
	
	private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	
	private ZoneIpDao zoneIpDao;
	private ZoneDao zoneDao;
	
	public ZoneDao getZoneDao() {
		return zoneDao;
	}

	public void setZoneDao(ZoneDao zoneDao) {
		this.zoneDao = zoneDao;
	}

	public ZoneIpDao getZoneIpDao() {
		return zoneIpDao;
	}

	public void setZoneIpDao(ZoneIpDao zoneIpDao) {
		this.zoneIpDao = zoneIpDao;
	}

	@Override
	public void afterPropertiesSet() {
		insertTableIndex();
		insertZoneInfoTableIndex();
	}

	public void insertTableIndex() {
		// Formats to "create index zone_id_inx  on t_atic_zone_ip ( zone_id )".
		String insertTableIndexHQL = "create index {0}  on {1} ( {2} )";
		String strIPAddrSQL = null;
		try {
			strIPAddrSQL = MessageFormat.format(insertTableIndexHQL, "zone_id_inx", "t_atic_zone_ip","zone_id");
			zoneIpDao.updateBySql(strIPAddrSQL);
			logger.info(strIPAddrSQL);
		} catch (RuntimeException e) {
			// Only the statement is logged, not the exception; an unset DAO also lands here, since
			// its NullPointerException is a RuntimeException.
			logger.error("InsertTableIndex Error "+strIPAddrSQL);
		}
	}

	public void insertZoneInfoTableIndex() {
		String insertTableIndexHQL = "create index {0}  on {1} ( {2} )";
		String strIPAddrSQL = null;
		try {
			strIPAddrSQL = MessageFormat.format(insertTableIndexHQL, "zone_id_index", "t_atic_zone_info","zone_id");
		 	zoneDao.updateBySql(strIPAddrSQL);
		 	logger.info(strIPAddrSQL);
		} catch (RuntimeException e) {
			logger.error("insertZoneInfoTableIndex Error "+strIPAddrSQL);
		}
	}

}
