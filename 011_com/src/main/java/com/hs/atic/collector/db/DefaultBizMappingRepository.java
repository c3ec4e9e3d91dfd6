/*
 * Reads and replaces the ATIC_DEFAULT_BIZ_RELATION table, which maps a device IP, zone ID and
 * direction to a BIZ_ID. initCache loads every row into a map keyed by DefaultBizMappingEntity.
 * insertMap2Db clears the table and inserts the map's entries in one transaction. Both take a
 * pooled connection and skip the database when the pool returns null, so initCache then returns an
 * empty map.
 */
package com.hs.atic.collector.db;

import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 从数据库进行默认日志数据与业务id对应关系的更新
 *
 */
public class DefaultBizMappingRepository {

    private static final Logger LOGGER = LogManager.getInstance().getRMILog();

    /**
     * 插入
     * 
     * @param map map
     */
    public void insertMap2Db(Map<DefaultBizMappingEntity, Long> map) {

        String delSql = "delete from  ATIC_DEFAULT_BIZ_RELATION ";
        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;

        if (conn != null) {
            try {
                // With autocommit off, the delete takes effect only together with the inserts, at
                // the commit after the batch.
                conn.setAutoCommit(false);
                stmt = conn.prepareStatement(delSql);
                stmt.execute();
            } catch (Exception e) {
                LOGGER.error(e);
                // A failed delete releases the connection and returns, so no inserts are tried.
                // stmt is cleared so the finally block does not free it a second time.
                CommonUtil.free(conn, stmt);
                stmt = null;
                return;
            } finally {
                // Frees only the delete statement; conn stays open for the insert step.
                CommonUtil.free(null, stmt);
            }

            try {
                // Values go in the table's column order, set below as device IP, direction, zone
                // ID, BIZ_ID. This order differs from the select list in initCache.
                String insertSql = "insert into ATIC_DEFAULT_BIZ_RELATION values(?,?,?,?)";

                stmt = conn.prepareStatement(insertSql);
                for (Map.Entry<DefaultBizMappingEntity, Long> entry : map.entrySet()) {
                    String devIp = entry.getKey().getDeviceIp();
                    long zoneId = entry.getKey().getZoneId();
                    long bizId = entry.getValue();

                    stmt.setString(1, devIp);
                    stmt.setInt(2, entry.getKey().getDirection());
                    stmt.setLong(3, zoneId);
                    stmt.setLong(4, bizId);
                    // All rows go in one batch and one commit. An empty map deletes every row and
                    // inserts none.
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
     * 进行初始化获得默认映射关系
     * 
     * @return 默认映射关系缓存
     */
    public Map<DefaultBizMappingEntity, Long> initCache() {
        String mysql = "select t.DEVICE_IP,t.ZONE_ID,t.DIRECTION,t.BIZ_ID from ATIC_DEFAULT_BIZ_RELATION t";

        Connection conn = DBConnPool.getConnection();
        PreparedStatement stmt = null;
        ResultSet rs = null;
        Map<DefaultBizMappingEntity, Long> devBizCache = new HashMap<DefaultBizMappingEntity, Long>();

        if (conn != null) {
            try {
                stmt = conn.prepareStatement(mysql);
                rs = stmt.executeQuery();

                while (rs.next()) {
                    // DEVICE_IP,ZONE_ID,DIRECTION,BIZ_ID
                    DefaultBizMappingEntity entry = new DefaultBizMappingEntity(rs.getString(1), rs.getLong(2), rs.getInt(3));
                    entry.setBizId(rs.getLong(4));
                    // The BIZ_ID is stored both on the key and as the value. A later row whose key
                    // equals an earlier one, under DefaultBizMappingEntity.equals, replaces the
                    // earlier value.
                    devBizCache.put(entry, rs.getLong(4));
                }

            } catch (Exception e) {
                // A query failure is logged, and the rows read so far are still returned.
                LOGGER.error(e);
            } finally {
                CommonUtil.free(conn, stmt, rs);
            }
        }
        return devBizCache;
    }
}
