/*
 * Holds shared constant values for the SDK: numeric codes, string identifiers, two preset
 * parameter strings and an immutable list of prompt regular expressions. The class has no methods
 * and no mutable state, and callers read its fields directly. Primitive and String fields with
 * literal initializers are compile-time constants, so Java copies them into each calling class and
 * a changed value reaches those classes only after they are recompiled; the Integer and List
 * fields are read at run time instead.
 */
package com.hs.atic.sdk.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Declare some constants for this SDK.
 *
 */
public class AticSdkConstants {

    /**
     * The six abnormal codes that follow take the consecutive values 34 to 39.
     */
    public static final int TCP_FRAGMENT_ABNORMAL = 34;

    public static final int TCP_ABNORMAL = 35;

    public static final int UDP_FRAGMENT_ABNORMAL = 36;

    public static final int UDP_ABNORMAL = 37;

    public static final int ICMP_ABNORMAL = 38;

    public static final int OTHER_ABNORMAL = 39;

    public static final int BLACKLIST_LIMIT = 32;

    /**
     * These query types are boxed Integer objects, not int, so compare them with equals or unbox
     * them first; autoboxing keeps small values such as 1 to 5 in the shared Integer cache, but
     * equals gives the right answer whether or not caching applies.
     */
    public static final Integer QUERY_TYPE_ONLY_DEVICE = 1;

    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID = 2;

    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_ZONEIP = 3;

    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID = 4;

    public static final Integer QUERY_TYPE_DEVICE_AND_ZONEID_AND_BISID_AND_ZONEIP = 5;

    /**
     * Version codes are the strings "1" to "5", not numbers, so an int has to be turned into a
     * String before an equals comparison; comparing 1 with "1" through equals is false.
     */
    public static final String DDOS_VERSION_EUDEMON8000E = "1";
    public static final String DDOS_VERSION_DDOS_CBB_R1 = "2";
    public static final String DDOS_VERSION_DDOS_CBB_R2 = "3";
    public static final String DDOS_VERSION_EUDEMON8000E_X = "4";
    public static final String DDOS_VERSION_SIG = "5";

    public static final String E8000EX3 = "Eudemon8000E-X3";
    public static final String E8000EX8 = "Eudemon8000E-X8";
    public static final String E8000EX16 = "Eudemon8000E-X16";
    public static final String USG5300ADD = "USG5300ADD";
    public static final String USG5300ADI = "USG5300ADI";
    public static final String E1000ED = "Eudemon1000E-D";
    public static final String E1000EI = "Eudemon1000E-I";
    public static final String E8000E = "Eudemon8000E";
    public static final String USG9300 = "USG9300";

    public static final String SERVICE_TYPE_TCP = "TCP";
    public static final String SERVICE_TYPE_UDP = "UDP";
    public static final String SERVICE_TYPE_HTTP = "HTTP";
    public static final String SERVICE_TYPE_HTTPS = "HTTPS";
    public static final String SERVICE_TYPE_TCP_DNS = "TCP_DNS";
    public static final String SERVICE_TYPE_UDP_DNS = "UDP_DNS";
    public static final String SERVICE_TYPE_SIP = "SIP";
    /**
     * String equals is case-sensitive, and this value is mixed case while the other service types
     * are upper case, so "OTHER" does not match it.
     */
    public static final String SERVICE_TYPE_OTHER = "Other";
    public static final String SERVICE_TYPE_DEFAULT = "DEFAULT";

    /**
     * A comma-separated list of 14 entries, each with six colon-separated fields: a name, then 0,
     * then four fields that are "-" in every entry except LARGE_ICMP, which has 4000, Bytes, 28
     * and 65535. Splitting on "," and then ":" gives six tokens per entry, and because there is no
     * trailing comma no empty last entry appears.
     */
    public static final String ABNORMAL_PARAMS = "FRAGGLE:0:-:-:-:-," +
            "ICMP_REDIRECT:0:-:-:-:-," +
            "ICMP_UNREACHABLE:0:-:-:-:-," +
            "WINNUKE:0:-:-:-:-," +
            "LAND:0:-:-:-:-," +
            "PING_OF_DEATH:0:-:-:-:-," +
            "ROUTE_RECORD:0:-:-:-:-," +
            "SMURF:0:-:-:-:-," +
            "SOURCE_ROUTE:0:-:-:-:-," +
            "TCP_FLAG:0:-:-:-:-," +
            "TEARDROP:0:-:-:-:-," +
            "LARGE_ICMP:0:4000:Bytes:28:65535," +
            "TIME_STAMP:0:-:-:-:-," +
            "TRACERT:0:-:-:-:-";
    /**
     * Holds the same 14 entries in the same order as ABNORMAL_PARAMS, with a fifteenth, LARGE_UDP,
     * appended after TRACERT. The two are separate literals, so an edit to one does not reach the
     * other.
     */
    public static final String ABNORMAL_PARAMS_UDP = "FRAGGLE:0:-:-:-:-," +
            "ICMP_REDIRECT:0:-:-:-:-," +
            "ICMP_UNREACHABLE:0:-:-:-:-," +
            "WINNUKE:0:-:-:-:-," +
            "LAND:0:-:-:-:-," +
            "PING_OF_DEATH:0:-:-:-:-," +
            "ROUTE_RECORD:0:-:-:-:-," +
            "SMURF:0:-:-:-:-," +
            "SOURCE_ROUTE:0:-:-:-:-," +
            "TCP_FLAG:0:-:-:-:-," +
            "TEARDROP:0:-:-:-:-," +
            "LARGE_ICMP:0:4000:Bytes:28:65535," +
            "TIME_STAMP:0:-:-:-:-," +
            "TRACERT:0:-:-:-:-," +
            "LARGE_UDP:0:4000:Bytes:28:65535";

    /**
     * The short forms are prefixes of the long ones. For example, "V100R001" begins
     * "V100R001C00SPC300", and "V500R005" begins both "V500R005C00" and "V500R005C10". A
     * startsWith test on a short form therefore also accepts each longer version, while equals
     * does not.
     */
    public static final String DEVICE_VERSION_V1R1SPC300 = "V100R001C00SPC300";
    public static final String DEVICE_VERSION_V1R1SPC500 = "V100R001C00SPC500";
    public static final String DEVICE_VERSION_V1R1SPC600 = "V100R001C00SPC600";
    public static final String DEVICE_VERSION_V1R1SPC800 = "V100R001C00SPC800";
    public static final String DEVICE_VERSION_V1R1 = "V100R001";
    public static final String DEVICE_VERSION_V5R1C00 = "V500R001C00";
    public static final String DEVICE_VERSION_V5R1 = "V500R001";
    public static final String DEVICE_VERSION_V5R1C30 = "V500R001C30";
    public static final String DEVICE_VERSION_V5R5C00 = "V500R005C00";
    public static final String DEVICE_VERSION_V5R5 = "V500R005";
    public static final String DEVICE_VERSION_V6R6 = "V600R006";

    public static final String DEVICE_VERSION_V500R005C10 = "V500R005C10";
    public static final String POLICY_V1TEMPLATE = "AntiDDoS_V100R001";
    public static final String POLICY_V5TEMPLATE = "AntiDDoS";
    public static final String POLICY_NFA_2000V = "NFA";
    public static final String POLICY_ANTIDDOS_OUTBOUND = "AntiDDoS_OUTBOUND";
    public static final String POLICY_NFA_OUTBOUND = "NFA_OUTBOUND";
    /**
     * "AntiDDoS_" is a prefix of "AntiDDoS_V100R001" and "AntiDDoS_OUTBOUND". It is not a prefix
     * of POLICY_V5TEMPLATE, "AntiDDoS", which has no underscore, so a startsWith check with it
     * leaves that template out.
     */
    public static final String POLICY_ANTIDDOS_TEMPLATE = "AntiDDoS_";
    public static final String DEVICE_VERSION_OTHER_ANTIDDOS = "otherAntiddos";

    // library file types
    public static final String DEVICE_NONSUPPORT_LIBTYPE = "570513";
    public static final String DEVICE_SUPPORT_LIBTYPE = "support";
    public static final String LIB_FILE_TYPE_CUSTOM = "Location_Custom";
    public static final String LIB_FILE_TYPE_LOCATION = "Lib_Location";
    public static final String LIB_FILE_TYPE_BOT = "Lib_BOT";
    public static final String LIB_FILE_TYPE_IP_REPUTATION = "Lib_IpReputation";
    public static final String LIB_FILE_TYPE_IPS= "Lib_IPS";
    public static final String LIB_FILE_TYPE_CNC= "Lib_CNC";
    public static final String LIB_FILE_TYPE_SSL= "Lib_SSLDetec";
    public static final String IMPORT_TYPE_UPLOAD = "Upload";
    public static final String IMPORT_TYPE_UPDATE = "Update";

    // deploy status
    public static final String DEPLOY_STATUS_UNDEPLOYED = "undeployed";
    public static final String DEPLOY_STATUS_FAILURE = "failure";
    public static final String DEPLOY_STATUS_SUCCESS = "success";
    /**
     * The stored value is the short form "part_suc", so an equals comparison must use exactly
     * these eight characters.
     */
    public static final String DEPLOY_STATUS_PART_SUCCESS = "part_suc";
    public static final String DEPLOY_STATUS_DEPLOYING = "deploying";

    public static final String PARA_OBJ_ID = "objectId";
    public static final String PARA_OBJ_TYPE = "objectType";
    public static final String PARA_LIB_FILE_PATH = "libFilePath";
    public static final String PARA_OPE = "operator";
    public static final String PARA_TER_IP = "terminalIp";
    public static final String MSG_FOR_ADD_DEVICE = "MsgForAddDevice";
    public static final String UN_DEPLOY = "unDeploy";

    public static final int ALARM_TYPE_ALL = 0;
    public static final int ALARM_TYPE_DDOS = 1;
    public static final int ALARM_TYPE_OTHER = 2;

    /**
     * The "all" value 0 sits below the specific severities, which rise from 1 to 4; ALARM_TYPE_ALL
     * uses 0 in the same way.
     */
    public static final int ALARM_SEVERITY_ALL = 0;
    public static final int ALARM_SEVERITY_WARN = 1;
    public static final int ALARM_SEVERITY_MINOR = 2;
    public static final int ALARM_SEVERITY_MAJOR = 3;
    public static final int ALARM_SEVERITY_CIRTICAL = 4;

    public static final int HOME_PAGE_INTERFACE = 1;
    public static final int HOME_PAGE_ZONE = 2;
    public static final int HOME_PAGE_ALARM= 3;
    public static final int HOME_PAGE_FLOWDIS= 4;
    public static final int HOME_PAGE_FLOWTOP= 5;
    public static final int HOME_PAGE_ATTACK= 6;
    public static final int HOME_PAGE_DEVICE= 7;
    /**
     * Continues the home-page numbering at 8, so it repeats none of the HOME_PAGE values 1 to 7.
     */
    public static final int IP_FLOW_SEC_REPORT = 8;

    public static final int TOPN_TYPE_ZONE = 1;
    public static final int TOPN_TYPE_IP = 2;
    public static final int TOPN_TYPE_LOCATION = 3;
    public static final int TOPN_TYPE_TCP_CONN = 4;

    public static final int ATIC_ANALYSIS_COMMON_FLUX_AVG = 1;
    public static final int ATIC_ANALYSIS_COMMON_FLUX_MAX = 2;

    // cloudclean type
    public static final String CLOUDCLEAN_DEFEND_CLEAN = "clean";
    public static final String CLOUDCLEAN_DEFEND_BLOCK = "block";
    public static final String CLOUDCLEAN_SP_CTCC = "CTCC";
    public static final String CLOUDCLEAN_SP_HW = "HW";

    // cloudclean defend scope
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_ONE = 1;
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_TWO = 2;
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_THREE = 3;
    public static final Integer CLOUDCLEAN_DEFENDSCOPE_FOUR = 4;

    public static final String CLOUDCLEAN_AUTO = "auto";
    public static final String CLOUDCLEAN_MANUAL = "manual";
    public static final String CLOUDCLEAN_STATIC = "static";

    //  cloudclean status
    public static final String CLOUDCLEAN_STATUS_ENABLE = "enable";
    public static final String CLOUDCLEAN_STATUS_DISABLE = "disable";

    public static final String IPVERSION_IPV4 = "ipv4";
    public static final String IPVERSION_IPV6 = "ipv6";
    public static final String IPVERSION_ALL = "all";

    public static final String DEVICE_NONSUPPORT_LOCATION_SWITCH = "731045";

    // attack type
    public static final String HOST_TRAFFIC_OVERFLOW = "Host_Traffic_Overflow";
    public static final String TCP_SYN_FLOOD = "Tcp_Syn_Flood";
    public static final String TCP_FRAGMENT_FLOOD = "Tcp_Fragment_Flood";
    public static final String TCP_ACK_FLOOD = "Tcp_Ack_Flood";
    public static final String TCP_ABNORMAL_FLOOD = "Tcp_Malformed_Flood";
    public static final String TCP_RSTFIN_FLOOD = "Tcp_RstFin_Flood";
    public static final String UDP_FLOOD = "Udp_Flood";
    public static final String UDP_FRAGMENT_FLOOD = "Udp_Fragment_Flood";
    public static final String DNS_QUERY_FLOOD = "Dns_Query_Flood";
    public static final String DNS_REPLY_FLOOD = "Dns_Reply_Flood";
    public static final String HTTP_FLOOD = "Http_Flood";
    public static final String HTTPS_FLOOD = "Https_Flood";
    public static final String SIP_FLOOD = "Sip_Flood";
    public static final String ICMP_FLOOD = "Icmp_Flood";
    public static final String OTHER_FLOOD = "Other_Flood";
    // 云清洗黑洞攻击防护项中的孤IP
    public static final String DARK_IP = "Dark_Ip";

    /**
     * The filter keys are lowercase and hyphenated, and FILTER_TOS holds "dscp" rather than a form
     * of its own name.
     */
    public static final String FILTER_PROTOCOL = "protocol";
    public static final String FILTER_SRC_PORT = "source-port";
    public static final String FILTER_DST_PORT = "destination-port";
    public static final String FILTER_TOS = "dscp";
    public static final String FILTER_TCP_FLAG = "tcp-flag";
    public static final String FILTER_FLOW_PACKET_COUNT = "flow-packet-count";
    public static final String FILTER_PACKET_LENGTH = "packet-length";
    public static final String FILTER_FLOW_BYTES = "flow-bytes";

    /**
     * Holds the same string as CLOUDCLEAN_SP_CTCC, so the two separate constants compare equal
     * with equals.
     */
    public static final String BLACKHOLE_API_SP_CC = "CTCC";
    public static final String BLACKHOLE_API_SP_BJ = "BJCT";
    public static final String BLACKHOLE_API_SP_SH = "SHCT";

    /**
     * Regexes matching command prompts.
     */
    public static final List<String> REGEX_LIST = Collections.unmodifiableList(new ArrayList<String>() {

        // ArrayList is Serializable, so the anonymous subclass declares its own serialVersionUID.
        private static final long serialVersionUID = 1L;
        {
            /* Confirm on the command with prompt */
            add(".*\\[Y/N\\]");
            /* Confirm on the command with prompt, followed by one input character */
            add(".*\\[Y/N\\].$");
            /* Password prompt */
            add(".*password:");
            /* Password prompt, upper case */
            add(".*PASSWORD:");
            /* Command return symbol */
            add(".*\\>");
            /* Command return symbol */
            add(".*\\]");
        }
    });
}
