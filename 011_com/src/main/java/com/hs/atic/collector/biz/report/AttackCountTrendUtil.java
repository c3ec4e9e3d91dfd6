package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the attack count trends (atic_attack_log): attacks, attacked IPs, abnormalities against attacks.
 */
public class AttackCountTrendUtil {

    public String getAttackTrendUtilNoAttackType(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ATTACK_TYPE, START_TIME_ALERT - START_TIME_ALERT % 300 logTime, COUNT(*) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ATTACK_TYPE, logTime ORDER BY logTime";
    }

    public String getAttackIpCountTrendUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, START_TIME_ALERT - START_TIME_ALERT % 300 logTime, COUNT(DISTINCT ZONE_IP) ipCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, logTime ORDER BY logTime";
    }

    public String getAttackCountCompareUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, START_TIME_ALERT - START_TIME_ALERT % 300 logTime, SUM(ATTACK_STATUS = 0) abnormalCount, SUM(ATTACK_STATUS <> 0) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, logTime ORDER BY logTime";
    }

    /**
     * The hours from start to end (seconds) that the hour sums do not hold yet.
     */
    public String getAttackCount4UnCollect(Long start, Long end, DataStatCondition cds, Map<Integer, Object> condition) {
        String sql = "SELECT DEVICE_IP, ATTACK_TYPE, START_TIME_ALERT - START_TIME_ALERT % 3600 logTime, COUNT(*) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, null)
            + " AND START_TIME_ALERT BETWEEN ? AND ? GROUP BY DEVICE_IP, ATTACK_TYPE, logTime ORDER BY logTime";
        condition.put(condition.size() + 1, start);
        condition.put(condition.size() + 1, end);
        return sql;
    }

    /**
     * The hours from start to end (seconds) that the hour sums do not hold yet.
     */
    public String getAttackIpCount4UnCollect(Long start, Long end, DataStatCondition cds, Map<Integer, Object> condition) {
        String sql = "SELECT DEVICE_IP, START_TIME_ALERT - START_TIME_ALERT % 3600 logTime, COUNT(DISTINCT ZONE_IP) ipCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, null)
            + " AND START_TIME_ALERT BETWEEN ? AND ? GROUP BY DEVICE_IP, logTime ORDER BY logTime";
        condition.put(condition.size() + 1, start);
        condition.put(condition.size() + 1, end);
        return sql;
    }

    /**
     * The hours from start to end (seconds) that the hour sums do not hold yet.
     */
    public String getAttackCountCompare4UnCollect(Long start, Long end, DataStatCondition cds, Map<Integer, Object> condition) {
        String sql = "SELECT DEVICE_IP, START_TIME_ALERT - START_TIME_ALERT % 3600 logTime, SUM(ATTACK_STATUS = 0) abnormalCount, SUM(ATTACK_STATUS <> 0) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, null)
            + " AND START_TIME_ALERT BETWEEN ? AND ? GROUP BY DEVICE_IP, logTime ORDER BY logTime";
        condition.put(condition.size() + 1, start);
        condition.put(condition.size() + 1, end);
        return sql;
    }

    public String getAttackIpCountUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(DISTINCT ZONE_IP) FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getAttackAndAbnormalEventCountUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(*) FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT");
    }

    public String getAttackEventCountUtil(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(*) FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " AND ATTACK_STATUS <> 0";
    }
}
