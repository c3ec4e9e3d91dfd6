package com.hs.atic.collector.util;

import com.huawei.atic.util.AticInstallUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Time spans (seconds), query types and the column and table names of the statistics queries.
 */
public final class CollectorConstants {
    public static final long FIVE_MIN = 300;

    public static final long ONE_HOUR = 3600;

    public static final long ONE_DAY = 86400;

    public static final long ONE_WEEK = 7 * ONE_DAY;

    public static final long ONE_YEAR = 365 * ONE_DAY;

    /** flow comparison of devices only */
    public static final String QUERY_TYPE_ONLY_DEVICE = "DEVICE";

    public static final String QUERY_TYPE_ZONE = "ZONE";

    public static final String QUERY_TYPE_IP = "IP";

    /** the collector's certificate folder */
    public static final String PATH_LEGORUNTIME = AticInstallUtil.getInstance().getCollectorInstallPath() + File.separator
        + "cert" + File.separator;

    private static final Map<String, String> ATTACK_LOG = new HashMap<String, String>();

    private static final Map<String, String> BIZ_STR_TO_ID = new HashMap<String, String>();

    private static final Map<Integer, String> PROTOCOL_MAP = new HashMap<Integer, String>();

    private static final Map<Integer, String> UNIT_MAP = new HashMap<Integer, String>();

    private static final Map<Integer, String> REBOUND_PROTOCAL_MAP = new HashMap<Integer, String>();

    private static final Map<String, List<String>> TYPE_WITHOUT_BIZ_TABLES = new HashMap<String, List<String>>();

    private static final Map<String, List<String>> TYPE4_AND_TYPES_TABLES = new HashMap<String, List<String>>();

    /** table kinds by index, as FlowCompareQueryTypeWithoutBiz reads them */
    private static final String[] WITHOUT_BIZ_KINDS = {"FLOW_SUM", "FLOW_SUM_H", "FLOW_SUM_MAX_H", "FLOW_SUM_D",
        "FLOW_SUM_MAX_D", "DROP_FLOW_SUM", "DROP_FLOW_SUM_H", "DROP_FLOW_SUM_MAX_H", "DROP_FLOW_SUM_D",
        "DROP_FLOW_SUM_MAX_D", "FLOW_SUM_MAX", "DROP_FLOW_SUM_MAX", "FLOW_SUM_FORWARD_MAX", "FLOW_SUM_FORWARD_MAX_H",
        "FLOW_SUM_FORWARD_MAX_D"};

    /** the business tables: 8 business kinds times the 15 kinds above, by index (see bizSuffix) */
    private static final String[] BIZ_KINDS = {"BIZ_TCP", "BIZ_UDP", "BIZ_HTTP", "BIZ_HTTPS", "BIZ_TCP_DNS",
        "BIZ_UDP_DNS", "BIZ_SIP", "BIZ_OTHER"};

    static {
        String[][] attackLog = {{"deviceIp", "DEVICE_IP"}, {"zoneIp", "ZONE_IP"}, {"zoneId", "ZONE_ID"},
            {"attackType", "ATTACK_TYPE"}, {"startTimeAlert", "START_TIME_ALERT"}, {"startTimeAttack", "START_TIME_ATTACK"},
            {"endTime", "END_TIME"}, {"duration", "DURATION"}, {"dropKbits", "DROP_KBITS"},
            {"dropPackets", "DROP_PACKETS"}, {"attackStatus", "ATTACK_STATUS"}};
        for (String[] each : attackLog) {
            ATTACK_LOG.put(each[0], each[1]);
        }
        String[] bizs = {"DEFAULT", "TCP", "UDP", "HTTP", "HTTPS", "TCP-DNS", "UDP-DNS", "SIP", "OTHER"};
        for (int i = 0; i < bizs.length; i++) {
            BIZ_STR_TO_ID.put(bizs[i], String.valueOf(i));
        }
        String[] protocols = {"TOTAL", "TCP", "UDP", "ICMP", "OTHER", "TCP_FRAG", "UDP_FRAG", "HTTP", "HTTPS",
            "DNS_REQUSET", "DNS_REPLY", "SIP_INVITE"};
        for (int i = 0; i < protocols.length; i++) {
            PROTOCOL_MAP.put(i, protocols[i]);
        }
        UNIT_MAP.put(0, "KBPS");
        UNIT_MAP.put(1, "PPS");
        REBOUND_PROTOCAL_MAP.put(0, "TOTAL");
        REBOUND_PROTOCAL_MAP.put(1, "TCP");
        REBOUND_PROTOCAL_MAP.put(2, "UDP");
        for (String[] level : new String[][] {{QUERY_TYPE_ONLY_DEVICE, "DEV"}, {QUERY_TYPE_ZONE, "ZONE"},
            {QUERY_TYPE_IP, "IP"}}) {
            List<String> tables = new ArrayList<String>();
            for (String kind : WITHOUT_BIZ_KINDS) {
                tables.add("ATIC_" + level[1] + '_' + kind);
            }
            TYPE_WITHOUT_BIZ_TABLES.put(level[0], Collections.unmodifiableList(tables));
            List<String> bizTables = new ArrayList<String>(tables);
            for (String biz : BIZ_KINDS) {
                for (String kind : WITHOUT_BIZ_KINDS) {
                    bizTables.add("ATIC_" + level[1] + '_' + biz + bizSuffix(kind));
                }
            }
            TYPE4_AND_TYPES_TABLES.put(level[0], Collections.unmodifiableList(bizTables));
        }
    }

    private CollectorConstants() {
    }

    /**
     * A business table names its kind without FLOW_SUM, drop first: DROP_FLOW_SUM_MAX_H gives
     * _DROP_MAX_H, so ATIC_ZONE_BIZ_TCP_DROP_MAX_H (the names AppFlowDisUtil and the success-rate
     * service read).
     */
    static String bizSuffix(String kind) {
        boolean drop = kind.startsWith("DROP_");
        return (drop ? "_DROP" : "") + (drop ? kind.substring(5) : kind).replace("FLOW_SUM", "");
    }

    /**
     * @return the atic_attack_log column of each sortable field
     */
    public static Map<String, String> getAttackLog() {
        return ATTACK_LOG;
    }

    /**
     * @return the business type code of each business name
     */
    public static Map<String, String> getBizStrToId() {
        return BIZ_STR_TO_ID;
    }

    /**
     * @return the column prefix of each protocol code
     */
    public static Map<Integer, String> getProtocolMap() {
        return PROTOCOL_MAP;
    }

    /**
     * @return the column suffix of each unit code (0 kbps, 1 pps, as the platform sends them)
     */
    public static Map<Integer, String> getUnitMap() {
        return UNIT_MAP;
    }

    /**
     * @return the protocols that have rebound columns
     */
    public static Map<Integer, String> getReboundProtocalMap() {
        return REBOUND_PROTOCAL_MAP;
    }

    /**
     * @return the flow tables of each query type (device, zone, IP)
     */
    public static Map<String, List<String>> getTypeWithoutBizTableNamsMap() {
        return TYPE_WITHOUT_BIZ_TABLES;
    }

    /**
     * @return the flow tables followed by the business flow tables of each query type
     */
    public static Map<String, List<String>> getType4AndTypesTableNamsMap() {
        return TYPE4_AND_TYPES_TABLES;
    }
}
