/*
 * Replaces and reloads the device-IP-to-zone mapping held in ATIC_DEFAULT_ZONE_RELATION.
 * insertMap2Db clears the table and batch-inserts the given map in one transaction, and initCache
 * reads every row back into a new map.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

public class DefaultZoneMappingRepository {
	private static final Logger LOGGER = LogManager.getInstance().getRMILog();

	public void insertMap2Db(Map<String, Long> map) {

		String delSql = "delete from  ATIC_DEFAULT_ZONE_RELATION ";
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		if (conn != null) {
			try {

				// Auto-commit is off so the delete and the inserts take effect together at the
				// commit below; if the delete fails, the method returns before any insert.
				conn.setAutoCommit(false);
				stmt = conn.prepareStatement(delSql);
				stmt.execute();
			} catch (Exception e) {
				LOGGER.error(e);
				CommonUtil.free(conn, stmt);
				return;
			} finally {
				CommonUtil.free(null, stmt);
			}
			try {
				// Values are bound by position, so the table's first column must hold the device
				// IP and its second the zone id.
				stmt = conn.prepareStatement("insert into ATIC_DEFAULT_ZONE_RELATION values( ? , ? )");
				Set<Entry<String, Long>> entrySet = map.entrySet();
				String devIp;
				long zoneId;
				for (Entry<String, Long> entry : entrySet) {
					devIp = entry.getKey();
					// A null zone in the map fails on unboxing here, which skips the commit and
					// goes to the catch.
					zoneId = entry.getValue();
					stmt.setString(1, devIp);
					stmt.setLong(2, zoneId);
					stmt.addBatch();
				}
				stmt.executeBatch();
				conn.commit();
			} catch (Exception e) {
				LOGGER.error(e);

			} finally {
				CommonUtil.free(conn, stmt);
			}
		}

	}

	/**
	 * 初始化映射关系到cache
	 */
	public Map<String, Long> initCache() {
		String sql = "select t.DEVICE_IP,t.ZONE_ID from ATIC_DEFAULT_ZONE_RELATION t" ;
		Connection conn = DBConnPool.getConnection();
		PreparedStatement stmt = null;
		ResultSet rs = null;
		Map<String, Long> devZoneCache = new HashMap<String, Long>();
		if (conn != null) {
			try {
				stmt = conn.prepareStatement(sql);
				rs = stmt.executeQuery();
				while (rs.next()) {
					// If a DEVICE_IP repeats, the zone of the row read last is kept.
					devZoneCache.put(rs.getString(1), rs.getLong(2));
				}
			} catch (Exception e) {
				LOGGER.error(e);
			} finally {
				CommonUtil.free(conn, stmt, rs);
			}
		}
		return devZoneCache;
	}
}
