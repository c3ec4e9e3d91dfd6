package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the top-N and flux queries: zones, IPs and businesses by traffic, attacks and their duration, DNS names.
 */
public class TopNUtil {

    public String getZoneFluxSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  LOG_TIME, AVG(TOTAL_PPS) inPps, AVG(TOTAL_KBPS) inKbps FROM ATIC_ZONE_FLOW_SUM" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID, LOG_TIME ORDER BY LOG_TIME";
    }

    /**
     * @return each zone IP's average in-flow over the time span, the largest first
     */
    public String getIpFluxSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP, MAX(LOG_TIME) LOG_TIME, AVG(TOTAL_PPS) inPps, AVG(TOTAL_KBPS) inKbps FROM ATIC_IP_FLOW_SUM" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP ORDER BY inKbps DESC";
    }

    public String getBisFluxSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, BIZ_ID,  LOG_TIME, AVG(TOTAL_PPS) inPps, AVG(TOTAL_KBPS) inKbps FROM ATIC_ZONE_FLOW_SUM" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, BIZ_ID, LOG_TIME ORDER BY LOG_TIME";
    }

    public String getZoneFluxMaxSql(DataStatCondition cds, com.hs.atic.collector.entity.log.ZoneTopN zone, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  MAX(TOTAL_PPS) maxInPps, MAX(TOTAL_KBPS) maxInKbps FROM ATIC_ZONE_FLOW_SUM_MAX" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID";
    }

    public String getIpFluxMaxSql(DataStatCondition cds, com.hs.atic.collector.entity.log.IpTopN ip, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP,  MAX(TOTAL_PPS) maxInPps, MAX(TOTAL_KBPS) maxInKbps FROM ATIC_IP_FLOW_SUM_MAX" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP";
    }

    public String getBisFluxMaxSql(DataStatCondition cds, com.hs.atic.collector.entity.log.BisTopN bis, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, BIZ_ID,  MAX(TOTAL_PPS) maxInPps, MAX(TOTAL_KBPS) maxInKbps FROM ATIC_ZONE_FLOW_SUM_MAX" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, BIZ_ID";
    }

    public String getZoneAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  COUNT(*) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID ORDER BY attackCount DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getZoneAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getZoneAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getBisAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, BIZ_ID,  COUNT(*) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, BIZ_ID ORDER BY attackCount DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getBisAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, BIZ_ID,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, BIZ_ID ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getBisAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, BIZ_ID,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, BIZ_ID ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getIpAttackCountTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP,  COUNT(*) attackCount FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP ORDER BY attackCount DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getIpAttackTimeTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getIpAttackTimeTopNSql4MultiNE(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP,  SUM(DURATION) duration FROM atic_attack_log" + CommomSqlUtil.where(cds, condition, "START_TIME_ALERT") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP ORDER BY duration DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getIpAttackFlowPeakTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID, ZONE_IP,  MAX(ATTACK_PPS) peakPps, MAX(ATTACK_KBPS) peakKbps FROM atic_ip_attack_flow" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID, ZONE_IP ORDER BY peakPps DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getZoneAttackFlowPeakTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID,  MAX(ATTACK_PPS) peakPps, MAX(ATTACK_KBPS) peakKbps FROM atic_zone_attack_flow" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID ORDER BY peakPps DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getDnsTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, DOMIAN_NAME domainName, SUM(REQUEST_PPS) requestPps, SUM(REQUSET_KBPS) requestKbps FROM ATIC_DNS_CONTENT_TOPN" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, DOMIAN_NAME ORDER BY requestPps DESC LIMIT " + Math.max(1, cds.getLimit());
    }

    public String getDnsGraphSql(DataStatCondition cds, com.hs.atic.collector.entity.log.DnsTopN dns, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, DOMIAN_NAME domainName, LOG_TIME, REQUEST_PPS, REQUSET_KBPS requestKbps FROM ATIC_DNS_CONTENT_TOPN" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + domain(dns.getDomainName(), condition) + " ORDER BY LOG_TIME";
    }

    private static String domain(String name, Map<Integer, Object> condition) {
        condition.put(condition.size() + 1, name);
        return " AND DOMIAN_NAME = ?";
    }

    public String getDnsCacheSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, LOG_TIME, SUM(REQUEST_PPS) requestPps, SUM(REPLY_PPS) replyPps FROM ATIC_DNS_STATIS" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, LOG_TIME ORDER BY LOG_TIME";
    }

    public String getIpLocationGraphSql(DataStatCondition cds, com.hs.atic.collector.entity.log.IpLocationTopN location, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID locationId, LOG_TIME, SUM(TOTAL_PPS) inPps, SUM(TOTAL_KBPS) inKbps FROM ATIC_IP_FLOW_SUM" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID, LOG_TIME ORDER BY LOG_TIME";
    }

    public String getIpLocationTopNGraphSql(DataStatCondition cds, com.hs.atic.collector.entity.log.IpLocationTopN location, Map<Integer, Object> condition) {
        return getIpLocationGraphSql(cds, location, condition);
    }

    public String getIpLocationTopNTableSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, ZONE_ID locationId, SUM(TOTAL_PPS) inPps, SUM(TOTAL_KBPS) inKbps FROM ATIC_IP_FLOW_SUM" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, ZONE_ID ORDER BY inPps DESC LIMIT " + Math.max(1, cds.getLimit());
    }
}
