package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared parts of the statistics SQL: the device, zone, zone IP, time and business filters.
 */
public class CommomSqlUtil {

    /**
     * Appends " WHERE" and the device, device type, zone, zone IP and time filters of the
     * condition; their values go into condition from the next free position.
     */
    public static String where(DataStatCondition cds, Map<Integer, Object> condition, String timeColumn) {
        StringBuilder sql = new StringBuilder(" WHERE 1 = 1");
        if (null != cds.getDeviceIp()) {
            sql.append(" AND DEVICE_IP = ?");
            condition.put(condition.size() + 1, cds.getDeviceIp());
        } else if (!cds.getDeviceIpList().isEmpty()) {
            sql.append(" AND DEVICE_IP IN (");
            for (int i = 0; i < cds.getDeviceIpList().size(); i++) {
                sql.append(0 == i ? "?" : ", ?");
                condition.put(condition.size() + 1, cds.getDeviceIpList().get(i));
            }
            sql.append(')');
        }
        if (null != cds.getDevSerType()) {
            sql.append(" AND DEVICE_TYPE = ?");
            condition.put(condition.size() + 1, cds.getDevSerType());
        }
        if (null != cds.getZoneId()) {
            sql.append(" AND ZONE_ID = ?");
            condition.put(condition.size() + 1, cds.getZoneId());
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            sql.append(" AND ZONE_ID IN (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ?)");
            condition.put(condition.size() + 1, cds.getSessionId());
        }
        if (null != cds.getZoneIp() && !cds.getZoneIp().isEmpty()) {
            sql.append(" AND ZONE_IP = ?");
            condition.put(condition.size() + 1, cds.getZoneIp());
        }
        if (null != timeColumn && null != cds.getStartTime() && null != cds.getEndTime()) {
            sql.append(" AND ").append(timeColumn).append(" BETWEEN ? AND ?");
            condition.put(condition.size() + 1, cds.getStartTime());
            condition.put(condition.size() + 1, cds.getEndTime());
        }
        return sql.toString();
    }

    /**
     * Appends the business filter (the service ids of the condition's business type) without a
     * type column.
     *
     * @return the values of the appended placeholders
     */
    public List<Object> processServiceSqlWithNoType(DataStatCondition cds, String tableName, StringBuffer sql) {
        List<Object> values = new ArrayList<Object>();
        List<Long> ids = null == cds.getBisType() ? null : cds.getServiceIds().get(cds.getBisType());
        if (null != ids && !ids.isEmpty()) {
            sql.append(" AND BIZ_ID IN (");
            for (int i = 0; i < ids.size(); i++) {
                sql.append(0 == i ? "?" : ", ?");
                values.add(ids.get(i));
            }
            sql.append(')');
        }
        return values;
    }

    /**
     * As processServiceSqlWithNoType, for tables of every business type.
     */
    public List<Object> processServiceSqlWithType(DataStatCondition cds, String tableName, StringBuffer sql) {
        return processServiceSqlWithNoType(cds, tableName, sql);
    }
}
