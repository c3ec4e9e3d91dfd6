package com.hs.vsm.secservice.sdk.module.ddos;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Coded values of the DDoS policy: zone and device modes and states, the option values of the
 * service defence modes (0/1 switches unless said otherwise) and the deploy features.
 */
public final class Constant {
    /**
     * Zone type of the default zone.
     */
    public static final Integer ZONE_TYPE_OF_DEFAULT = Integer.valueOf(1);

    /**
     * Zone defend mode (per device): not defended, automatic, manual.
     */
    public static final Integer DEFENDMODE_DEFEND_UNDEFEND = Integer.valueOf(0);

    public static final Integer DEFENDMODE_DEFEND_AUTO = Integer.valueOf(1);

    public static final Integer DEFENDMODE_DEFEND_MANUAL = Integer.valueOf(2);

    /**
     * Zone defend states beside those the policy service derives (-1 to 5): the defend mode reached
     * every device, or failed on one.
     */
    public static final Integer ALL_DEVICE_DEFENDMODE_DEPLOY_SUCCESS = Integer.valueOf(6);

    public static final Integer HAS_DEVICE_DEFENDMODE_DEPLOY_FAILED = Integer.valueOf(7);

    /**
     * Defend state of a manually defended device that reports no attack event.
     */
    public static final Integer ZONE_DEFENDS_STATUS_OF_NO_ENEVT = Integer.valueOf(1);

    public static final Integer DIVERTMODE_DIVERT_AUTO = Integer.valueOf(0);

    public static final Integer DIVERTMODE_DIVERT_MANUAL = Integer.valueOf(1);

    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_CLOSE = Integer.valueOf(0);

    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO = Integer.valueOf(1);

    public static final Integer SYN_FLOODMODE_BASIC = Integer.valueOf(0);

    public static final Integer SYN_FLOODMODE_STRENGTHEN = Integer.valueOf(1);

    public static final Integer ACK_FLOODMODE_BASIC = Integer.valueOf(0);

    public static final Integer ACK_FLOODMODE_STRENGTHEN = Integer.valueOf(1);

    public static final Integer TCPFRAG_FLOODMODE_BASIC = Integer.valueOf(0);

    public static final Integer TCPFRAG_FLOODMODE_STRENGTHEN = Integer.valueOf(1);

    public static final Integer SLOW_FLOODMODE_BASIC = Integer.valueOf(0);

    public static final Integer SLOW_FLOODMODE_STRENGTHEN = Integer.valueOf(1);

    public static final Integer UDP_LEARNMODE_LIST_DEFAULT = Integer.valueOf(0);

    public static final Integer UDP_LEARNMODE_LIST_DEFINED = Integer.valueOf(1);

    public static final Integer UDP_PACKET_LENG_LEARN_CLOSED = Integer.valueOf(0);

    public static final Integer UDP_PACKET_LENG_LEARN_OPEN = Integer.valueOf(1);

    public static final Integer OTHER_LEARNMODE_LIST_DEFAULT = Integer.valueOf(0);

    public static final Integer OTHER_LEARNMODE_LIST_DEFINED = Integer.valueOf(1);

    /**
     * DNS flood defend mode; a DNS cache server takes BASIC or PASSIVE, an authoritative server
     * SERVER or PASSIVE.
     */
    public static final Integer DNS_FLOOD_DEFENDMODE_BASIC = Integer.valueOf(0);

    public static final Integer DNS_FLOOD_DEFENDMODE_SERVER = Integer.valueOf(1);

    public static final Integer DNS_FLOOD_DEFENDMODE_PASSIVE = Integer.valueOf(3);

    public static final Integer SOURCE_OTHER_LIMIT_MODE_AUTO = Integer.valueOf(0);

    public static final Integer SOURCE_OTHER_LIMIT_MODE_ON = Integer.valueOf(1);

    /**
     * Action after HTTP source authentication: limit, or black list.
     */
    public static final Integer HTTP_AUTH_ACTION_LIMIT = Integer.valueOf(0);

    public static final Integer HTTP_AUTH_ACTION_BLIST = Integer.valueOf(1);

    /**
     * HTTP flood defend mode, 1 to 4; the source mode takes BASIC (the redirect) or STRENGTHEN.
     */
    public static final Integer HTTP_FLOOD_DEFENDMODE_REDIRECT = Integer.valueOf(1);

    public static final Integer HTTP_FLOOD_DEFENDMODE_BASIC = Integer.valueOf(1);

    public static final Integer HTTP_FLOOD_DEFENDMODE_STRENGTHEN = Integer.valueOf(2);

    public static final Integer HTTP_FLOOD_DEFENDMODE_COOKIE = Integer.valueOf(3);

    public static final Integer HTTP_FLOOD_DEFENDMODE_JAVASCRIPT = Integer.valueOf(4);

    public static final Integer HTTP_HOST_MATCHTYPE_EXACT = Integer.valueOf(0);

    public static final Integer HTTP_HOST_MATCHTYPE_UNEXACT = Integer.valueOf(1);

    public static final Integer HTTP_HOST_TYPE_BLACKLIST = Integer.valueOf(0);

    public static final Integer HTTP_HOST_TYPE_BYPASS = Integer.valueOf(1);

    public static final Integer HTTP_HOST_NAME_DOMAIN = Integer.valueOf(0);

    public static final Integer HTTP_HOST_NAME_IP = Integer.valueOf(1);

    /**
     * A service whose ports are given as one string, not as a list.
     */
    public static final Integer PORT_LIST_LIMIT_NUMBER_ONE = Integer.valueOf(1);

    /**
     * Command views of a custom service: zone, service and its protocol view (a default service has
     * two).
     */
    public static final int CUSTOM_SERVICE_SIZE = 3;

    public static final int CUSTOM_SERVICE_WITH_SERVICE_VIEW_SIZE = 3;

    public static final long NUM_1L = 1L;

    /**
     * Baseline keys whose policy field has another name; other keys name their field.
     */
    private static final Map<String, String> POLICY_ITEM_MAP;

    static {
        Map<String, String> map = new HashMap<String, String>();
        map.put("udpFloodAlertSpeed", "alertSpeed");
        map.put("udpFragAlertSpeed", "fragAlertSpeed");
        map.put("dnsRequsetAlertRate", "alertRate");
        map.put("dnsReplyFloodAlertRate", "replyFloodAlertRate");
        map.put("otherFingerAlert", "fingerAlert");
        POLICY_ITEM_MAP = Collections.unmodifiableMap(map);
    }

    private Constant() {
    }

    /**
     * Deploy features of a zone; the name of each is that of its command data.
     */
    public enum Feature {
        ZoneDefineInfo, ZoneBasicPolicyInfo, ZoneIpInfo, ZoneIpLocationData, ZoneDefendModeData,
        ZoneBlackListData, ZoneWhiteListData, ServiceTcpDefendData, ServiceUdpDefendData,
        ServiceIcmpDefendData, ServiceHttpDefendData, FilterData, FilterZoneData
    }

    /**
     * @return baseline key to policy field name
     */
    public static Map<String, String> getPolicyItemMap() {
        return POLICY_ITEM_MAP;
    }
}
