/*
 * Builds parameterized SQL for attack-trend and attack-type reports from a DataStatCondition. Each
 * public method picks a table through getTableName. It then has getWherecondSqlNoAttackType append
 * the WHERE clause while filling the caller's map with 1-based positions and the values for each ?
 * in the order the marks appear. The map is filled from position 1, so it should be empty on
 * entry, and the returned string and map belong together when the statement is prepared.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.IPUtil;

import java.util.List;
import java.util.Map;

public class AttackTrendUtil {

    /**
    * @Description: 根据统计的条件判断返回的表名
     */
    private String getTableName(DataStatCondition cds) {
        //获取时间段
        Long time = cds.getEndTime() - cds.getStartTime();
        //结果表名称
        StringBuffer tableName = new StringBuffer();
        //如果没有设置安全域标识和ip，查zone攻击表
        if (null == cds.getZoneId() && CommonUtil.isNull(cds.getZoneIp())) {
            // The IP table is chosen only when a zone IP is set; with no zone IP the zone table is
            // used whether or not a zone ID is present.
            tableName.append("atic_zone_attack_flow");//zone归档表
        } else if (CommonUtil.isNull(cds.getZoneIp())) {
            tableName.append("atic_zone_attack_flow");//zone归档表
        } else {
            tableName.append("atic_ip_attack_flow");//ip归档表
        }

        //获取查询的时间粒度
        if (isMoreThanDay(time, 1) && !isMoreThanDay(time, 7)) {
            // A span under one day keeps the base table, [1 day, 7 days) adds _H and 7 days or
            // more adds _D; e.g. a 3-day span with a zone IP gives atic_ip_attack_flow_H, a 10-day
            // span without one gives atic_zone_attack_flow_D.
            tableName.append("_H");
        } else if (isMoreThanDay(time, 7)) {
            tableName.append("_D");
        }

        return tableName.toString();
    }

    /**
     * The bound is inclusive, so a span of exactly 7 days already falls in the _D range and
     * exactly 1 day in the _H range.
     */
    private boolean isMoreThanDay(long span, int nums) {
        return span >= (nums * CollectorConstants.ONE_DAY);
    }

    /**
     * 攻击趋势
     * @param cds
     * @param condition
     * @return
     */
    public String getAttackTrendUtilNoAttackType(DataStatCondition cds, Map<Integer, Object> condition) {
        // The outer query folds every attack type below 10 into 0, so types 3 and 7 both report as
        // 0 while 12 stays 12.
        StringBuffer sql = new StringBuffer("SELECT DEVICE_IP,DEVICE_TYPE,LOG_TIME, DROP_PPS, DROP_KBPS,IF(attackType<10,0,attackType) "
                                                    + "attackType ");
        sql.append(" FROM (select DEVICE_IP,DEVICE_TYPE,LOG_TIME,MAX(DROP_PPS) DROP_PPS,MAX(DROP_KBPS) DROP_KBPS,attack_type "
                           + "attackType from ");
        // getTableName is called twice with the same condition, so the FROM table and the table
        // handed to the service filter are the same.
        sql.append(getTableName(cds)).append(getWherecondSqlNoAttackType(cds, getTableName(cds), condition));
        // Grouping on the folded type merges all low types into one row per device and time slice,
        // keeping the highest DROP_PPS and DROP_KBPS among them.
        sql.append(" group by DEVICE_IP,LOG_TIME,IF(attackType<10,0,attackType)) a ");
        return sql.toString();
    }

    /**
     * Each filter appends its ? and puts its value at the next position together, so text and map
     * stay aligned; a new filter must do both in the same step.
     */
    private String getWherecondSqlNoAttackType(DataStatCondition cds, String tableName, Map<Integer, Object> condition) {
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();
        Long minInFlowPeak = cds.getMinInFlow();
        Long minAttackFlwPeak = cds.getMinAttackFlowPeak();
        Integer attackType = cds.getAttackType();
        StringBuffer condSql = new StringBuffer();
        condSql.append(" where LOG_TIME between ? and ? ");
        // Positions 1 and 2 are always the start and end time, both inclusive through BETWEEN.
        condition.put(index++, start);
        condition.put(index++, end);
        condSql.append(" and ");

        // The helper appends the device-IP filter to condSql and returns its values, which are
        // bound next in the order returned.
        List<Object> temList = CommonUtil.getDeviceIpSql(cds, condSql);
        for (Object object : temList) {
            condition.put(index++, object);
        }
        condSql.append(" and DEVICE_TYPE =  ? ");
        condition.put(index++, cds.getDevSerType());
        condSql.append(" AND DIRECTION = ?");
        condition.put(index++, cds.getDirection());
        //标识不为空的情况
        if (null != zoneId) {
            // A zone ID wins; the session subquery is used only with no zone ID, a session ID and
            // a non-empty zone ID list, so that list must not be null whenever a session ID is
            // set.
            condSql.append(" AND  ZONE_ID= ? ");
            condition.put(index++, zoneId);
        } else if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
            condSql.append(" AND ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
            condition.put(index++, cds.getSessionId());
        }
        //ip不为空的情况
        if (!CommonUtil.isNull(zoneIp)) {
            condSql.append(" AND ZONE_IP= ? ");
            // IPv6 zone IPs are rewritten by the two IPUtil calls before binding; IPv4 values are
            // bound unchanged.
            if (IPUtil.isIpv6(zoneIp)) {
                zoneIp = IPUtil.convert2CompleteIpV6AllZero(IPUtil.convert2CompleteIpV6(zoneIp));
            }
            condition.put(index++, zoneIp);
        }
        // 0, the condition's default, is every attack type (as for the attack logs)
        if (null != attackType && 0 != attackType) {
            condSql.append(" AND ATTACK_TYPE= ? ");
            condition.put(index++, attackType);
        }
        // Peak thresholds apply only when positive and compare strictly, so a row equal to the
        // threshold is excluded; unit 0 picks the KBPS column and any other unit the PPS column.
        if (null != minInFlowPeak && minInFlowPeak > 0) {

            if (cds.getUnit() == 0) {
                //KBPS
                condSql.append(" AND IP_MAX_IN_KBPS > ? ");
            } else {
                //PPS
                condSql.append(" AND IP_MAX_IN_PPS > ? ");
            }
            condition.put(index++, minInFlowPeak);
        }
        if (null != minAttackFlwPeak && minAttackFlwPeak > 0) {
            if (cds.getUnit() == 0) {
                //KBPS
                condSql.append(" AND IP_MAX_DROP_KBPS > ? ");
            } else {
                //PPS
                condSql.append(" AND IP_MAX_DROP_PPS > ? ");
            }
            condition.put(index++, minAttackFlwPeak);
        }

        CommomSqlUtil commomSqlUtil = new CommomSqlUtil();
        // The service filter is appended last, so its returned values take the final positions.
        List<Object> list = commomSqlUtil.processServiceSqlWithNoType(cds, tableName, condSql);
        for (Object object : list) {
            condition.put(index++, object);
        }
        return condSql.toString();

    }

    /**
     * 攻击类型分析
     * @param cds
     * @param condition
     * @return
     */
    public String getAttackTypeAnalysis(DataStatCondition cds, Map<Integer, Object> condition) {
        // Unlike the trend query this groups by LOG_TIME alone, giving one row per time slice with
        // the highest drop rates, newest first.
        StringBuffer sql = new StringBuffer("SELECT DEVICE_IP,DEVICE_TYPE,"
                                                    + "LOG_TIME, MAX(DROP_PPS) DROP_PPS, MAX(DROP_KBPS) DROP_KBPS FROM ");
        sql.append(getTableName(cds)).append(getWherecondSqlNoAttackType(cds, getTableName(cds), condition));
        sql.append(" GROUP BY LOG_TIME ");
        sql.append(" ORDER BY LOG_TIME DESC ");
        return sql.toString();
    }
}
