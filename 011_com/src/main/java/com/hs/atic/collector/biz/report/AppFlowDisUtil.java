/*
 * Builds the SQL text for a traffic-over-time chart of one business type and fills the caller's
 * map with the values for its ? placeholders. getAppFlowDisEachType picks the table through
 * getTableName, chooses the aggregated column from the unit, the app type, the biz id and the time
 * span, and appends the clause from getWherecondSql. Each call numbers its placeholders from 1, so
 * the map must be filled in the same order the ? marks appear. Rows are grouped by LOG_TIME,
 * giving one point per time slot.
 */
package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.BizTypePoJo;
import com.hs.atic.collector.entity.log.DataStatCondition;
import com.hs.atic.collector.util.CollectorConstants;
import com.hs.atic.collector.util.CommonUtil;

import java.util.Map;

/**
 * 流量分布图表工具类.
 *
 */
public class AppFlowDisUtil {

    /**
     * getTableName.
     * @param cds cds
     * @param bizTypePoJo bizTypePoJo
     * @return String
     */
    private String getTableName(DataStatCondition cds, BizTypePoJo bizTypePoJo) {
        // The span between start and end decides the granularity suffix below and, for a negative
        // biz id, whether _MAX is added.
        Long time = cds.getEndTime() - cds.getStartTime();
        String tableName = "";
        // A positive biz id selects a per-business table named after the biz type. Zero or
        // negative selects the plain traffic tables, where attack type 1 adds _IN, 2 adds _DROP
        // and anything else adds _FORWARD.
        if (bizTypePoJo.getBizId() > 0) {
            // In both branches the result depends only on zoneIp: a null zoneIp gives the zone
            // table, any other value gives the IP table.
            if (null == cds.getZoneId() && null == cds.getZoneIp()) {
                tableName = "ATIC_ZONE_BIZ_";
            } else {
                if (null == cds.getZoneIp()) {
                    tableName = "ATIC_ZONE_BIZ_";
                } else {
                    tableName = "ATIC_IP_BIZ_";
                }
            }
            tableName += bizTypePoJo.getBizType();
            if (cds.getAttackType() == 2) {
                tableName += "_DROP";
            }
        } else {
            if (null == cds.getZoneId() && null == cds.getZoneIp()) {
                tableName = "ATIC_ZONE";
            } else {
                if (null == cds.getZoneIp()) {
                    tableName = "ATIC_ZONE";
                } else {
                    tableName = "ATIC_IP";
                }
            }
            int type = cds.getAttackType();
            if (1 == type) {
                tableName += "_IN";
            } else if (2 == type) {
                tableName += "_DROP";
            } else {
                tableName += "_FORWARD";
            }
        }

        // For a negative biz id, _MAX is added only when the span is under one day. For a positive
        // biz id it is added at any span, and a biz id of 0 never gets it.
        if (bizTypePoJo.getBizId() < 0 && cds.getAppType() == 1) {
            if (!isMoreThanDay(time, 1)) {
                tableName += "_MAX";
            }
        }
        if (bizTypePoJo.getBizId() > 0 && cds.getAppType() == 1) {
            tableName += "_MAX";
        }

        // Spans under one day add no suffix, spans from one day up to under seven days add _H, and
        // seven days or more add _D. Example: biz id -1, null zoneIp, attack type 1, app type 1
        // and a two-hour span give ATIC_ZONE_IN_MAX, while a three-day span gives ATIC_ZONE_IN_H.
        if (isMoreThanDay(time, 1) && !isMoreThanDay(time, 7)) {
            // 大于一天    小于7天
            tableName += "_H";
        } else if (isMoreThanDay(time, 7)) {
            tableName += "_D";
        }

        // Example for a positive biz id: biz type TCP, a non-null zoneIp, attack type 2, app type
        // 1 and a ten-day span give ATIC_IP_BIZ_TCP_DROP_MAX_D.
        return tableName;
    }

    /**
     * getWherecondSql.
     * @param cds cds
     * @param tableName tableName
     * @param bizTypePoJo bizTypePoJo
     * @return String
     * @param condition condition
     */
    private String getWherecondSql(DataStatCondition cds, 
            String tableName,
            BizTypePoJo bizTypePoJo,
            Map<Integer, Object> condition) {
        // index follows the order in which ? marks are appended, so each condition key matches its
        // placeholder position.
        int index = 1;
        long start = cds.getStartTime();
        long end = cds.getEndTime();
        Long zoneId = cds.getZoneId();
        String zoneIp = cds.getZoneIp();
        StringBuffer condSql = new StringBuffer();
        // Placeholders 1 to 4 are always start, end, device IP and device type; further entries
        // are numbered only as their clauses are added.
        condSql.append(" where ").append(tableName).append(".LOG_TIME between ? and ? ");
        condition.put(index++, start);
        condition.put(index++, end);

        condSql.append(" and DEVICE_IP = ? ");
        condition.put(index++, cds.getDeviceIp());
        
        condSql.append(" and DEVICE_TYPE = ? ");
        condition.put(index++, cds.getDevSerType());

        // A zone id filters on that one zone. Without one, the session subquery is used only when
        // a session id is set and the zone id list is not empty; otherwise no zone filter is
        // applied.
        if (null != zoneId) {
            condSql.append(" AND ").append(tableName).append(".ZONE_ID= ? ");
            condition.put(index++, zoneId);
        } else {
            if (null != cds.getSessionId() && !cds.getZoneIdList().isEmpty()) {
                condSql.append(" AND ").append(tableName)
                        .append(".ZONE_ID in (SELECT ZONE_ID FROM atic_zone_security WHERE SESSION_ID = ? )");
                condition.put(index++, cds.getSessionId());
            }
        }
        // Example: zone id set, zoneIp reported empty by CommonUtil.isNull, and biz id 3 give
        // placeholders 5 for the zone id and 6 for the biz id.
        if (!CommonUtil.isNull(zoneIp)) {
            condSql.append(" AND ").append(tableName).append(".ZONE_IP= ? ");
            condition.put(index++, zoneIp);
        }
        if (bizTypePoJo.getBizId() > 0) {
            condSql.append(" AND ").append(tableName).append(".BIZ_ID= ? ");
            condition.put(index++, bizTypePoJo.getBizId());
        }
        return condSql.toString();
    }

    /**
     * isMoreThanDay.
     * @param span span
     * @param nums nums
     * @return boolean
     */
    private boolean isMoreThanDay(long span, int nums) {
        // The span and ONE_DAY must be in the same unit. Exactly one day counts as more, so a span
        // of exactly seven days takes the _D table.
        return span >= nums * CollectorConstants.ONE_DAY;
    }

    /**
     * getAppFlowDisEachType.
     * @param cds cds
     * @param bizTypePoJo bizTypePoJo
     * @param condition condition
     * @return String
     */
    public String getAppFlowDisEachType(DataStatCondition cds, 
            BizTypePoJo bizTypePoJo,
            Map<Integer, Object> condition) {
        String tableName = getTableName(cds, bizTypePoJo);
        StringBuffer selectSql = new StringBuffer("SELECT ");
        StringBuffer fromSql = new StringBuffer(" FROM ").append(tableName);
        StringBuffer whereSql = null;
        // Grouping by LOG_TIME combines all rows that share a time slot, such as several zones,
        // into one value.
        String groupBySql = " GROUP BY LOG_TIME";
        int unit = cds.getUnit();
        String unitColumn = "PPS";
        // Unit 0 selects the KBPS columns, and any other unit selects PPS.
        if (unit == 0) {
            unitColumn = "KBPS";
        }

        String sumOrMax = "SUM";
        // App type 1 takes the peak value in each time slot, and any other type sums them.
        if (cds.getAppType() == 1) {
            sumOrMax = "MAX";
        }

        // For a negative biz id the column is named from the biz type. UDP_DNS adds its request
        // and reply columns, SIP reads its INVITE column, and any other type uses
        // <bizType>_<unit>.
        if (bizTypePoJo.getBizId() < 0) {
            Long time = cds.getEndTime() - cds.getStartTime();
            String maxOrBlank = "";
            // Example: biz type TCP, unit 0, app type 1 and a two-day span give MAX(MAX_TCP_KBPS)
            // pps.
            if (cds.getAppType() == 1 && isMoreThanDay(time, 1)) {
                // time_interval 大于1天且表中无xx_MAX（峰值）列，需要取MAX_xx列
                maxOrBlank = "MAX_";
            }
            if (bizTypePoJo.getBizType().equalsIgnoreCase("UDP_DNS")) {
                selectSql.append(" LOG_TIME LOG_TIME, ");
                selectSql.append(sumOrMax).append('(').append(maxOrBlank).append("DNS_REQUSET_")
                        .append(unitColumn).append(" + ").append("DNS_REPLY_").append(unitColumn).append(") pps ");
                whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
            } else if (bizTypePoJo.getBizType().equalsIgnoreCase("SIP")) {
                selectSql.append(" LOG_TIME LOG_TIME, ");
                selectSql.append(sumOrMax).append('(').append(maxOrBlank).append("SIP_INVITE_")
                        .append(unitColumn).append(") pps ");
                whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
            } else {
                selectSql.append(" LOG_TIME LOG_TIME, ");
                selectSql.append(sumOrMax).append('(').append(maxOrBlank).append(bizTypePoJo.getBizType())
                        .append('_').append(unitColumn).append(") pps ");
                whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
            }
        } else {
            // For a zero or positive biz id, UDP_DNS counted in packets sums REQUEST_PPS and
            // REPLY_PPS. Every other case, including UDP_DNS in KBPS, reads TOTAL_<unit>.
            if (bizTypePoJo.getBizType().equalsIgnoreCase("UDP_DNS") && unit == 1) {
                selectSql.append(" LOG_TIME LOG_TIME, ");
                selectSql.append(sumOrMax).append("(REQUEST_PPS + REPLY_PPS) ").append(" pps ");
                whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
            } else {
                selectSql.append(" LOG_TIME LOG_TIME, ");
                selectSql.append(sumOrMax).append("(TOTAL_")
                        .append(unitColumn).append(") pps");
                whereSql = new StringBuffer(getWherecondSql(cds, tableName, bizTypePoJo, condition));
            }
        }
        StringBuffer sql = new StringBuffer();
        // The pieces already start with spaces, so the plain concatenation gives SELECT ... FROM
        // table where ... GROUP BY LOG_TIME.
        sql.append(selectSql).append(fromSql).append(whereSql).append(groupBySql);
        return sql.toString();
    }
}
