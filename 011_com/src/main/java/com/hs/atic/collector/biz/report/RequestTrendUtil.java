package com.hs.atic.collector.biz.report;

import com.hs.atic.collector.entity.log.DataStatCondition;

import java.util.Map;

/**
 * The SQL of the DNS request trends (ATIC_DNS_STATIS).
 */
public class RequestTrendUtil {

    public String getRequestTrendEachType(DataStatCondition cds, String requestType, Map<Integer, Object> condition) {
        return "SELECT DEVICE_IP, LOG_TIME, SUM(" + column(requestType) + ") requestPps FROM ATIC_DNS_STATIS" + CommomSqlUtil.where(cds, condition, "LOG_TIME") + " GROUP BY DEVICE_IP, LOG_TIME ORDER BY LOG_TIME";
    }

    /**
     * "reply" reads the reply rate, anything else the request rate.
     */
    private static String column(String requestType) {
        return "reply".equalsIgnoreCase(requestType) ? "REPLY_PPS" : "REQUEST_PPS";
    }
}
