package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the attack log queries (atic_attack_log, atic_ip_attack_log and the exact logs).
 */
public class AttackLogUtil {
    /** the peaks of an exact log's attack: its zone IP's attack flows of its type (64-s cycles) while it went on */
    private static final String PEAK = "(SELECT MAX(%s) FROM atic_ip_attack_flow f WHERE f.DEVICE_IP = l.DEVICE_IP AND f.ZONE_IP = l.ZONE_IP"
        + " AND f.ATTACK_TYPE = l.ATTACK_TYPE AND f.LOG_TIME > l.START_TIME_ALERT - 64 AND (0 = l.END_TIME OR f.LOG_TIME <= l.END_TIME))";

    private static final String PEAKS = ", " + String.format(PEAK, "ATTACK_PPS") + " maxAttackPeakPps, "
        + String.format(PEAK, "ATTACK_KBPS") + " maxAttackPeakbps";

    /**
     * @return " ORDER BY column [DESC]" of an atic_attack_log field, by start time when unknown
     */
    private static String order(String sortField, String sortType) {
        String column = null == sortField ? null : com.hs.atic.collector.util.CollectorConstants.getAttackLog().get(sortField);
        return " ORDER BY " + (null == column ? "START_TIME_ALERT" : column) + ("ASC".equalsIgnoreCase(sortType) ? "" : " DESC");
    }

    public String getAttackLogSql(DataStatCondition cds, String sortField, String sortType, Map<Integer, Object> condition) {
        return "SELECT PKID pkid, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE, PROTOCOL, PORT, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS, SRC_IP FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + order(sortField, sortType);
    }

    public String getAttackLogNumSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(*) FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getAttackTypeLogSql(DataStatCondition cds, String sortField, String sortType, Map<Integer, Object> condition) {
        return "SELECT PKID pkid, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE, PROTOCOL, PORT, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS, SRC_IP FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + typeFilter(cds, condition) + order(sortField, sortType);
    }

    public String getAttackTypeLogNumSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(*) FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + typeFilter(cds, condition);
    }

    private static String typeFilter(DataStatCondition cds, Map<Integer, Object> condition) {
        if (null == cds.getAttackType() || 0 == cds.getAttackType()) {
            return "";
        }
        condition.put(condition.size() + 1, cds.getAttackType());
        return " AND ATTACK_TYPE = ?";
    }

    public String getAttackLogSql4Portal(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT PKID id, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE attackTypeValue, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, SRC_IP, PROTOCOL, PORT, CURRENT_VALUE, LIMIT_VALUE FROM atic_ip_attack_exact_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getAbnormalOrAttackCountSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ATTACK_TYPE attackTypeValue, COUNT(*) duration FROM atic_ip_attack_exact_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ATTACK_TYPE";
    }

    public String getAttackExactLogSql4AttackEvent(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT PKID id, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE attackTypeValue, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, SRC_IP, PROTOCOL, PORT, CURRENT_VALUE, LIMIT_VALUE" + PEAKS + " FROM atic_ip_attack_exact_log l" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getAttackExactLogSqlForPcap(DataStatCondition cds, String partSql, String tableName, Map<Integer, Object> condition) {
        return partSql + tableName + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getExactLogIdSql(Long attackLogPkid, int direction, Map<Integer, Object> condition) {
        condition.put(condition.size() + 1, attackLogPkid);
        return "SELECT EXACT_LOG_ID FROM atic_ip_attack_log WHERE PKID = ?";
    }

    /**
     * @param exactLogIds comma-separated ids
     */
    public String getAttackExactLogSql(String exactLogIds, int direction, Map<Integer, Object> condition) {
        StringBuilder in = new StringBuilder();
        for (String id : exactLogIds.split(",")) {
            in.append(in.length() > 0 ? ", ?" : "?");
            condition.put(condition.size() + 1, Long.parseLong(id.trim()));
        }
        return "SELECT PKID id, DEVICE_IP, DEVICE_TYPE, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE attackTypeValue, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, SRC_IP, PROTOCOL, PORT, CURRENT_VALUE, LIMIT_VALUE" + PEAKS + " FROM atic_ip_attack_exact_log l" + " WHERE PKID IN (" + in + ")";
    }

    public String getAttackExactFlowSql(String exactLogId, String tableName, Map<Integer, Object> condition) {
        condition.put(condition.size() + 1, Long.parseLong(exactLogId.trim()));
        return "SELECT LOG_TIME, DEVICE_IP, ZONE_IP, ATTACK_PPS, ATTACK_KBPS, IN_PPS, IN_KBPS FROM " + tableName
            + " WHERE EXACT_LOG_ID = ? ORDER BY LOG_TIME";
    }

    public String getAttackExactFlowSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        return "SELECT LOG_TIME, DEVICE_IP, ZONE_IP, ATTACK_PPS, ATTACK_KBPS, IN_PPS, IN_KBPS FROM " + tableName
            + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " ORDER BY LOG_TIME";
    }

    public String getAttackTopnSql(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ATTACK_TYPE, COUNT(*) attackCount, SUM(DROP_PACKETS) dropPackets, SUM(DROP_KBITS) dropKbits"
            + " FROM " + tableName + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT")
            + " GROUP BY DEVICE_IP, ATTACK_TYPE ORDER BY attackCount DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    /**
     * @return the ten newest attack logs of the devices and the zones given
     */
    public String getCur10AttackLogSql(java.util.List<String> deviceIps, java.util.List<Long> zoneIds, long number,
        Map<Integer, Object> condition) {
        StringBuilder sql = new StringBuilder("SELECT PKID pkid, DEVICE_IP, DEVICE_TYPE, DIRECTION, ZONE_ID, ZONE_IP, BIZ_ID, ATTACK_TYPE, PROTOCOL, PORT, ATTACK_STATUS, START_TIME_ALERT, START_TIME_ATTACK, END_TIME, DURATION, DROP_KBITS, DROP_PACKETS, CURRENT_VALUE, LIMIT_VALUE, PPS_OR_KBPS, SRC_IP FROM atic_attack_log" + " WHERE 1 = 1");
        if (null != deviceIps && !deviceIps.isEmpty()) {
            sql.append(" AND DEVICE_IP IN (");
            for (int i = 0; i < deviceIps.size(); i++) {
                sql.append(0 == i ? "?" : ", ?");
                condition.put(condition.size() + 1, deviceIps.get(i));
            }
            sql.append(')');
        }
        if (null != zoneIds && !zoneIds.isEmpty()) {
            sql.append(" AND ZONE_ID IN (");
            for (int i = 0; i < zoneIds.size(); i++) {
                sql.append(0 == i ? "?" : ", ?");
                condition.put(condition.size() + 1, zoneIds.get(i));
            }
            sql.append(')');
        }
        return sql.append(" ORDER BY START_TIME_ALERT DESC LIMIT 10").toString();
    }
}
