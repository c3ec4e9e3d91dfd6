/*
 * Persists and reloads the user-defined business mappings kept in ATIC_USERDEF_BIZ_RELATION.
 * insertMap2Db wipes the table and writes one row per map key inside a single transaction.
 * initCache rebuilds BizInfoEntity keys from every row, each paired with its business id. Both
 * methods take a pooled connection and release it through CommonUtil.free.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.BizInfoEntity;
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

/**
 * manage the user defined business and zone relation ship.
 * 
 */
public class UserDefBizMappingRepository {
    /**
     * 日志
     */
    private static final Logger LOGGER = LogManager.getInstance().getDBLog();

    /**
     * insert mapping into db.
     * 
     * @param map
     *            map to insert into db
     */
    public void insertMap2Db(Map<BizInfoEntity, Long> map) {
        String delSql = "delete from  ATIC_USERDEF_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        if (conn != null) {
            try {
                String sql = "insert into ATIC_USERDEF_BIZ_RELATION values(?,?,?,?,?)";
                // With auto-commit off, the delete and all inserts are committed together only
                // after the loop finishes; any failure goes to the catch before the commit.
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(delSql);
                stmt.executeUpdate();
                // The delete statement is closed here because the variable is reused for the
                // insert, and only the last statement reaches the finally block.
                stmt.close();
                stmt = conn.prepareStatement(sql);
                Set<Entry<BizInfoEntity, Long>> entrySet = map.entrySet();

                for (Entry<BizInfoEntity, Long> entry : entrySet) {
                    BizInfoEntity key = entry.getKey();
                    String devIp = key.getDeviceIp();
                    long zoneId = key.getZoneId();
                    String protocol = key.getProtocol();
                    int port = key.getPort();
                    // Every column comes from the key; the map's Long value is never read, so the
                    // stored BIZ_ID is the key's service id.
                    long bizId = key.getServiceId();

                    // Values are bound by position, so the table's columns must be ordered device
                    // IP, zone id, protocol, port, business id.
                    stmt.setString(1, devIp);
                    stmt.setLong(2, zoneId);
                    stmt.setString(3, protocol);
                    stmt.setInt(4, port);
                    stmt.setLong(5, bizId);
                    // Each row is sent with its own executeUpdate rather than a batch, so 100
                    // entries mean 100 separate statement executions.
                    stmt.executeUpdate();
                }
                conn.commit();
            } catch (Exception e) {
                LOGGER.error("UserDefBizMappingRepository insertMap2Db error ", e);

            } finally {
                CommonUtil.free(conn, stmt);
            }
        }

    }

    /**
     * init relationship into cache.
     * 
     * @return map of relationship
     */
    public Map<BizInfoEntity, Long> initCache() {
        String sql = "select * from ATIC_USERDEF_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet result = null;
        Map<BizInfoEntity, Long> devZoneCache = new HashMap<BizInfoEntity, Long>();
        if (conn != null) {
            try {
                stmt = conn.prepareStatement(sql);
                result = stmt.executeQuery();
                while (result.next()) {
                    String deviceIp = result.getString("DEVICE_IP");
                    long zoneId = result.getLong("ZONE_ID");
                    String protocol = result.getString("PROTOCOL");
                    int port = result.getInt("PORT");
                    long serviceId = result.getLong("BIZ_ID");

                    // Lookups in the returned map match on BizInfoEntity's equals and hashCode;
                    // rows that produce equal keys overwrite one another, and the last one read is
                    // kept.
                    BizInfoEntity entity = new BizInfoEntity(zoneId, protocol, port, deviceIp);
                    entity.setServiceId(serviceId);
                    devZoneCache.put(entity, serviceId);
                }
            } catch (RuntimeException e1) {
                LOGGER.error("UserDefBizMappingRepository initCache error", e1);
            } catch (Exception e) {
                LOGGER.error("UserDefBizMappingRepository initCache error", e);
            } finally {
                CommonUtil.free(conn, stmt, result);
            }
        }
        // The map is empty when no connection is available or when the query fails before any row
        // is read.
        return devZoneCache;
    }
}
