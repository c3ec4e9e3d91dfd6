/*
 * Manages the atic_zone_security table, which pairs zone IDs with a session ID.
 * createZoneSecurityTemporaryTable drops and recreates the table, so it must run before rows are
 * inserted or deleted, and it discards any existing rows. Each method builds its SQL by string
 * concatenation and passes the batch to CommonUtil.execute.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ZoneSecurityTableUtil {

	/**
	 * logger.
	 */
	protected static final Logger LOG = LogManager.getInstance()
			.getReportLogger();

	/**
	 * 插入ZONE_ID和Session_ID
	 * 
	 * @param zoneIdList
	 * @param sessionId
	 */
	public void insertZoneSecurityTableData(List<Long> zoneIdList,
			Long sessionId) {
		// A null zoneIdList throws a NullPointerException here, before any SQL is built. An empty
		// list produces an empty batch.
		LOG.info("begin insertZoneSecurityTableData ,zoneIdList size = "
				+ zoneIdList.size());
		List<String> insertDateSql = new ArrayList<String>();

		// One INSERT is built per zone, and every row shares the same session ID.
		for (Long zoneId : zoneIdList) {
			insertDateSql.add("INSERT INTO atic_zone_security(ZONE_ID, SESSION_ID) VALUES ("
					+ zoneId + ", " + sessionId + ");");
		}
		try {
			CommonUtil.execute(insertDateSql);
		} catch (Exception e) {
			LOG.error("insertZoneSecurityTableData fail", e);
		}
		LOG.info("end insertZoneSecurityTableData");
	}

	/**
	 * 删除ZONE_ID和Session_ID
	 * 
	 * @param sessionId
	 */
	public void delectZoneSecurityTableData(Long sessionId) {
		LOG.info("begin delectZoneSecurityTableData ,sessionId = " + sessionId);
		List<String> deleteDateSql = new ArrayList<String>();

		// Removes every row for the session in a single statement.
		deleteDateSql
				.add("DELETE FROM atic_zone_security WHERE SESSION_ID = "
						+ sessionId + ";");
		try {
			CommonUtil.execute(deleteDateSql);
		} catch (Exception e) {
			LOG.error("delectZoneSecurityTableData fail", e);

		}
		LOG.info("end delectZoneSecurityTableData");
	}

	/**
	 * 创建安全等级临时表
	 */
	public void createZoneSecurityTemporaryTable() {
		LOG.info("begin createZoneSecurityTemporaryTable");
		List<String> zoneSecurityTableSql = new ArrayList<String>();

		zoneSecurityTableSql.add("DROP TABLE IF EXISTS `atic_zone_security`;");
		zoneSecurityTableSql
				.add("CREATE TABLE atic_zone_security(ZONE_ID INT NOT NULL,SESSION_ID INT NOT NULL)"
						+ "ENGINE=MYISAM DEFAULT CHARSET=utf8 ROW_FORMAT=COMPACT;");
		// There is no try block here, unlike the insert and delete methods, so an exception from
		// execute reaches the caller.
		CommonUtil.execute(zoneSecurityTableSql);

		LOG.info("end createZoneSecurityTemporaryTable");
	}
}
