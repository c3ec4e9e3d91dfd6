package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the DNS defence logs (ATIC_DNS_DEFEND_LOG).
 */
public class DnsDefendUtil {

    public String getDnsDefendLogSql(DataStatCondition cds, String sortField, String sortType, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, DEVICE_TYPE, ZONE_ID, DOMAIN_NAME, REQUEST_NUM, SRC_IP, LOG_TIME FROM ATIC_DNS_DEFEND_LOG" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " ORDER BY LOG_TIME" + ("ASC".equalsIgnoreCase(sortType) ? "" : " DESC");
    }

    public String getDnsDefendLogNumSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT COUNT(*) FROM ATIC_DNS_DEFEND_LOG" + CommomSqlUtil.where(cds, condition, "LOG_TIME");
    }

    public String getDnsDefendTopNSql(DataStatCondition cds, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, DOMAIN_NAME, SUM(REQUEST_NUM) requestNum FROM ATIC_DNS_DEFEND_LOG" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, DOMAIN_NAME ORDER BY requestNum DESC LIMIT " + Math.max(1, cds.getLimit());
    }
}
