/*
 * Holds fixed values for importing zones and their policies: length and count limits, default
 * preferences, regexes that check zone names and descriptions, protocol names and numeric bounds.
 * The static block fills one map per protocol that turns an input field name into a policy key,
 * mostly unchanged but sometimes renamed, and also builds the protocol list. TCP_DNS_POLICY_MAP
 * and UDP_DNS_POLICY_MAP are copies taken inside that block, so they must be built after the maps
 * they copy. The protocol list is read only through a read-only view, the TCP map is handed out as
 * is, and the other maps are package-private.
 */
package com.hs.atic.zone.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportZoneConstant {
	
	public final static int SYSLOG_TARGE_MAXINUM_OF_CHARACTERS = 255;
	
	/**
	 * 252 is the 255-character limit less the three characters of the replacement text, so keeping
	 * 252 characters and appending "..." gives exactly 255.
	 */
	public final static int SYSLOG_TARGE_MAXINUM_KEEP_CHARACTERS = 252;
	
	public final static String SYSLOG_TARGE_REPLACE_CHARACTERS = "...";
	
	public final static Long FILTER_PREFERENCE_DEFAULT = 10L;
	
	public final static Long OUTBOUND_FILTER_PREFERENCE_DEFAULT = 256L;
	
	public final static Long OUTBOUND_FILTER_PREFERENCE = 1L;
	
	public final static int ZONE_LOCATION_MINNUM = 2;
	
	public final static int IMPORT_MAX_SUPPORT_ZONE= 1000;
	
	public final static int SUPPORT_IPMASK = 0;
	
	public final static int SUPPORT_IP_NETWORK = 1;
	
	public final static String OTHER_LOCATION = "OtherLocation";
	
	public final static Long OTHER_LOCATION_ID = 10000L;
	
	public final static int ZONE_TYPE_DEFAULT = 1;
	
	public final static int DELETE_FLAG = 1;
	
	/**
	 * Accepts a name that starts with one ASCII letter followed by letters, digits or underscores,
	 * and rejects the exact names default, null and admin and anything starting with sig. The
	 * lookaheads end in $, so "defaultA" passes while "default" fails, and they are
	 * case-sensitive, so "Default" passes; "zone_1" passes, "1zone" and "signal" fail.
	 */
	public final static String REGEX = "^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}\\w*$";
	
	/**
	 * Allows 0 to 64 characters drawn from word characters, space and - ! @ # $ ^ . + { }; the |
	 * signs inside the brackets are literal too, so a pipe is allowed, and an empty description
	 * matches.
	 */
	public final static String REGEX_DESCRIPTION = "^[\\w|\\-|\\!|\\@|\\#|\\$|\\^|\\.|\\+|\\}|\\ |\\{]{0,64}$";
	
	public final static String ABNORMAL_STATE = "NORMAL";
	
	/**
	 * Filled once in the static block and never exposed directly; getProtocoList hands out a
	 * read-only view of it.
	 */
	private final static List<String> PROTOCO_LIST = new ArrayList<String>();
	
	/**
	 * The protocol list below repeats TCP, UDP, HTTP, HTTPS, TCP_DNS, UDP_DNS, SIP, Other and
	 * DEFAULT as literals rather than using these constants, so renaming one of those here needs
	 * the same change there; ICMP, DNS, None-Zone and the two study and check names are not in
	 * that list.
	 */
	public final static String POLICY_PROTOCOL_TCP = "TCP";
	
	public final static String POLICY_PROTOCOL_UDP = "UDP";
	
	public final static String POLICY_PROTOCOL_ICMP = "ICMP";
	
	public final static String POLICY_PROTOCOL_OTHER = "Other";
	
	public final static String POLICY_PROTOCOL_DNS = "DNS";
	
	public final static String POLICY_PROTOCOL_SIP = "SIP";
	
	public final static String POLICY_PROTOCOL_HTTP = "HTTP";
	
	public final static String POLICY_PROTOCOL_HTTPS = "HTTPS";
	
	public final static String POLICY_PROTOCOL_TOP_N_STUDY = "Top N Study";
	
	public final static String POLICY_PROTOCOL_FIRST_PACKET_CHECK = "First Packet Check";
	
	public final static String POLICY_PROTOCOL_TCP_DNS = "TCP_DNS";

	public final static String POLICY_PROTOCOL_UDP_DNS = "UDP_DNS";

	public final static String POLICY_PROTOCOL_NONE_ZONE = "None-Zone";

	public final static String POLICY_PROTOCOL_DEFAULT = "DEFAULT";
	
	public final static Integer POLICY_ITEM_NUM_ZERO = 0;
	
	public final static Integer POLICY_ITEM_NUM1 = 1;
	
	public final static Integer POLICY_ITEM_NUM28 = 28;
	
	public final static Integer POLICY_ITEM_NUM100 = 100;
	
	public final static Integer POLICY_ITEM_NUM1000 = 1000;
	
	public final static Integer POLICY_ITEM_NUM1200 = 1200;
	
	public final static Integer POLICY_ITEM_NUM1023 = 1023;
	
	public final static Integer POLICY_ITEM_NUM1400 = 1400;
	
	public final static Integer POLICY_ITEM_NUM10000 = 10000;
	
	public final static Integer POLICY_ITEM_NUM10240 = 10240;
	
	public final static Integer POLICY_ITEM_NUM65535 = 65535;
	
	public final static Integer POLICY_ITEM_NUM1200000 = 1200000;
	
	public final static Integer POLICY_ITEM_NUM120000 = 120000;
	
	public final static Integer POLICY_ITEM_NUM2000000 = 2000000;
	
	public final static Integer POLICY_ITEM_NUM10000000 = 10000000;
	
	public final static Integer POLICY_ITEM_NUM100000000 = 100000000;
	
	public final static Integer POLICY_ITEM_NUM80000000 = 80000000;

	public final static Integer POLICY_ITEM_NUM400000 = 400000;

	public final static Integer POLICY_FILTER_ACTION_NUM5 = 5;

	public final static Integer POLICY_FILTER_ACTION_NUM7 = 7;
	
	/**
	 * Each map turns a field name (key) into a policy key (value); most pairs are identical, and
	 * the renamed ones are what a lookup changes, e.g. TCP "maxSpeed" becomes "tcpMaxSpeed". The
	 * maps are mutable, and looking up a name not in a map returns null.
	 */
	final static Map<String, String> UDP_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> PORTSERVICE_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> TCP_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> ICMP_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> OTHER_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> SIP_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> HTTP_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> HTTPS_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> DNS_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> TCP_DNS_POLICY_MAP = new HashMap<String, String>();
	final static Map<String, String> UDP_DNS_POLICY_MAP = new HashMap<String, String>();

	static {
		UDP_POLICY_MAP.put("alertSpeed", "alertSpeed");
		UDP_POLICY_MAP.put("fragAlertSpeed", "fragAlertSpeed");
		UDP_POLICY_MAP.put("udpOffset", "udpOffset");
		UDP_POLICY_MAP.put("fingerprintLength", "fingerprintLength");
		UDP_POLICY_MAP.put("udpMaxSpeed", "udpMaxSpeed");
		UDP_POLICY_MAP.put("udpFragMaxSpeed", "udpFragMaxSpeed");
		UDP_POLICY_MAP.put("udpNewDestSessionLimit", "udpNewDestSessionLimit");
		UDP_POLICY_MAP.put("udpMaxSpeedOutbound", "udpMaxSpeedOutbound");
		UDP_POLICY_MAP.put("udpFragMaxSpeedOutbound", "udpFragMaxSpeedOutbound");
		// Renamed: the field drops "Alert" in its policy key.
		UDP_POLICY_MAP.put("udpAbnormalAlertRate", "udpAbnormalRate");
		
		TCP_POLICY_MAP.put("tcpProxyRate", "tcpProxyRate");
		TCP_POLICY_MAP.put("synfloodAlertRate", "synfloodAlertRate");
		TCP_POLICY_MAP.put("synAckFloodAlertRate", "synAckFloodAlertRate");
		TCP_POLICY_MAP.put("ackFloodAlertRate", "ackFloodAlertRate");
		TCP_POLICY_MAP.put("tcpFragAlertRate", "tcpFragAlertRate");
		TCP_POLICY_MAP.put("finRstFloodAlertRate", "finRstFloodAlertRate");
		TCP_POLICY_MAP.put("tcpratioActionLimit", "tcpratioActionLimit");
		TCP_POLICY_MAP.put("synratioLimitRate", "synratioLimitRate");
		TCP_POLICY_MAP.put("synratioLimitDurationRange", "synratioLimitDurationRange");
		//SYN总包数
		TCP_POLICY_MAP.put("synMaxPacketsRange", "synMaxPacketsRange");
		TCP_POLICY_MAP.put("synMaxPacketsDurationRange", "synMaxPacketsDurationRange");
		
		TCP_POLICY_MAP.put("tcpDesttipNum", "tcpDesttipNum");
		TCP_POLICY_MAP.put("tcpNewDestipRate", "tcpNewDestipRate");
		TCP_POLICY_MAP.put("tcpSrctipNum", "tcpSrctipNum");
		TCP_POLICY_MAP.put("tcpNewSrctipInterval", "tcpNewSrctipInterval");
		TCP_POLICY_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
		
		TCP_POLICY_MAP.put("tcpDetectNumber", "tcpDetectNumber");
		TCP_POLICY_MAP.put("tcpDetectInterval","tcpDetectInterval");
		TCP_POLICY_MAP.put("sackCheckMaxNumber", "sackCheckMaxNumber");
		TCP_POLICY_MAP.put("windowSize", "windowSize");
		TCP_POLICY_MAP.put("illegalConnNum", "illegalConnNum");
		TCP_POLICY_MAP.put("illegalConnNumInterval", "illegalConnNumInterval");
		TCP_POLICY_MAP.put("illegalConnCount", "illegalConnCount");
		TCP_POLICY_MAP.put("illegalConnCountInterval", "illegalConnCountInterval");
		// Generic field names get a tcp prefix in their policy key: maxSpeed becomes tcpMaxSpeed
		// and fragMaxSpeed becomes tcpFragMaxSpeed.
		TCP_POLICY_MAP.put("maxSpeed", "tcpMaxSpeed");
		TCP_POLICY_MAP.put("fragMaxSpeed", "tcpFragMaxSpeed");
		TCP_POLICY_MAP.put("tcpAbnormalAlertRate", "tcpAbnormalRate");
		
		TCP_POLICY_MAP.put("tcpNewDestSessionLimit", "tcpNewDestSessionLimit");
		TCP_POLICY_MAP.put("tcpAbnormalRateOutbound", "tcpAbnormalRateOutbound");
		TCP_POLICY_MAP.put("tcpFragAlertRateOutbound", "tcpFragAlertRateOutbound");	

		TCP_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
		TCP_POLICY_MAP.put("synExceptionTimes", "synExceptionTimes");
		TCP_POLICY_MAP.put("synTotalCheckTimes", "synTotalCheckTimes");
		TCP_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets");
		TCP_POLICY_MAP.put("sessionConnRate", "sessionConnRate");
		TCP_POLICY_MAP.put("sessionCheckDuration", "sessionCheckDuration");
		TCP_POLICY_MAP.put("ackMinPacketsNum","ackMinPacketsNum");
		TCP_POLICY_MAP.put("bigPacketLength","bigPacketLength");
		TCP_POLICY_MAP.put("bigPacketRatio","bigPacketRatio");
		TCP_POLICY_MAP.put("synPacketsNum","synPacketsNum");
		
		PORTSERVICE_POLICY_MAP.put("sourceLimitBandwidthRate", "sourceLimitBandwidthRate");
		PORTSERVICE_POLICY_MAP.put("sourceLimitPacketsRate", "sourceLimitPacketsRate");
		PORTSERVICE_POLICY_MAP.put("sourceLimitIllegalTimes", "sourceLimitIllegalTimes");
		PORTSERVICE_POLICY_MAP.put("sourceLimitTotalTimes", "sourceLimitTotalTimes");
		PORTSERVICE_POLICY_MAP.put("sourceLimitInterval", "sourceLimitInterval");
		PORTSERVICE_POLICY_MAP.put("synratioLimit", "synratioLimit");
		// The same field name maps differently by map: here synratioLimitPackets becomes
		// synratioLimitPackets1, while TCP_POLICY_MAP keeps it as synratioLimitPackets.
		PORTSERVICE_POLICY_MAP.put("synratioLimitPackets", "synratioLimitPackets1");
		PORTSERVICE_POLICY_MAP.put("synratioLimitDurationRange", "synratioLimitDurationRange");
		PORTSERVICE_POLICY_MAP.put("synMaxPackets", "synMaxPackets");
		PORTSERVICE_POLICY_MAP.put("synMaxPacketsDuration", "synMaxPacketsDuration");
		PORTSERVICE_POLICY_MAP.put("synExceptionTimes", "synExceptionTimes");
		PORTSERVICE_POLICY_MAP.put("synTotalCheckTimes", "synTotalCheckTimes");
		PORTSERVICE_POLICY_MAP.put("tcpNewSrctipRate", "tcpNewSrctipRate");
		PORTSERVICE_POLICY_MAP.put("tcpNewSrctipInterval", "tcpNewSrctipInterval");
		PORTSERVICE_POLICY_MAP.put("tcpSrctipNum", "tcpSrctipNum");
		
		ICMP_POLICY_MAP.put("icmpMaxSpeed", "icmpMaxSpeed");
		ICMP_POLICY_MAP.put("icmpNewDestSessionLimit", "icmpNewDestSessionLimit");
		ICMP_POLICY_MAP.put("icmpMaxSpeedOutbound", "icmpMaxSpeedOutbound");
		
		OTHER_POLICY_MAP.put("otherAlertRate", "otherAlertRate");
		OTHER_POLICY_MAP.put("fingerAlert", "fingerAlert");
		OTHER_POLICY_MAP.put("otherNewDestSessionLimit", "otherNewDestSessionLimit");
		
		SIP_POLICY_MAP.put("sipAlertRate", "sipAlertRate");
		// limitRate appears in the SIP, HTTP and HTTPS maps with a different target each
		// (sipLimitRate, httpLimitRate, httpsLimitRate), so the result depends on which protocol's
		// map is looked up.
		SIP_POLICY_MAP.put("sipSrcOtherAlertRate", "sipSrcIpLimitRate");
		SIP_POLICY_MAP.put("limitRate", "sipLimitRate");
		
		HTTP_POLICY_MAP.put("httpAlertRate", "httpAlertRate");
		HTTP_POLICY_MAP.put("maxTimes", "maxTimes");
		HTTP_POLICY_MAP.put("timeout", "timeout");
		HTTP_POLICY_MAP.put("httpSrcQpsRate", "httpSrcQpsRate");
		HTTP_POLICY_MAP.put("httpSrcStaticRate", "httpSrcStaticRate");
		HTTP_POLICY_MAP.put("httpDestQpsAlertRate", "httpQpsAlertRate");
		HTTP_POLICY_MAP.put("limitRate", "httpLimitRate");
		HTTP_POLICY_MAP.put("illegalRatioInterval", "illegalRatioInterval");
		HTTP_POLICY_MAP.put("illegalRatioNumber", "illegalRatioNumber");
		HTTP_POLICY_MAP.put("httpSlowPayloadLength", "httpSlowPayloadLength");
		HTTP_POLICY_MAP.put("httpSlowCheckPacketNum", "httpSlowCheckPacketNum");
		HTTP_POLICY_MAP.put("httpSlowContentLength", "httpSlowContentLength");
		HTTP_POLICY_MAP.put("httpSlowConnNum", "httpSlowConnNum");
		HTTP_POLICY_MAP.put("httpDetectInterval", "httpDetectInterval");
		HTTP_POLICY_MAP.put("httpDetectNumber", "httpDetectNumber");
		HTTP_POLICY_MAP.put("learnPeriod", "learnPeriod");
		// Both afterAuth fields share one target key, so the mapping is many-to-one and cannot be
		// inverted without losing one of them.
		HTTP_POLICY_MAP.put("afterAuthAckRate", "httpAfterAuthRate");
		HTTP_POLICY_MAP.put("afterAuthSynRate", "httpAfterAuthRate");
		HTTP_POLICY_MAP.put("matchTimes", "matchTimes");
		
		HTTPS_POLICY_MAP.put("httpsAlertRate", "httpsAlertRate");
		HTTPS_POLICY_MAP.put("limitRate", "httpsLimitRate");
		HTTPS_POLICY_MAP.put("httpsNegoNum", "httpsNegoNum");
		HTTPS_POLICY_MAP.put("httpsNegoInterval", "httpsNegoInterval");
		HTTPS_POLICY_MAP.put("httpsIllegalNum", "httpsIllegalNum");
		HTTPS_POLICY_MAP.put("httpsIllegalInterval", "httpsIllegalInterval");
		HTTPS_POLICY_MAP.put("httpsSrcStaticRate", "httpsSrcStaticRate");
		
		DNS_POLICY_MAP.put("alertRate", "alertRate");
		DNS_POLICY_MAP.put("replyFloodAlertRate", "replyFloodAlertRate");
		DNS_POLICY_MAP.put("noSuchNameCheckAlertRatio", "noSuchNameCheckAlertRatio");
		DNS_POLICY_MAP.put("srcipReqAlertRate", "srcipReqAlertRate");
		DNS_POLICY_MAP.put("srcipRespAlertRate", "srcipRespAlertRate");
		DNS_POLICY_MAP.put("domainReqAlertRate", "domainReqAlertRate");
		// Renamed: formatCheckRatio becomes formatCheckAlertRatio.
		DNS_POLICY_MAP.put("formatCheckRatio", "formatCheckAlertRatio");
		DNS_POLICY_MAP.put("dnsRequestMessageLen", "dnsRequestMessageLen");
		DNS_POLICY_MAP.put("dnsResponseMessageLen", "dnsResponseMessageLen");
		DNS_POLICY_MAP.put("requestTtlAlertRate", "requestTtlAlertRate");
		DNS_POLICY_MAP.put("replyTtlAlertRate", "replyTtlAlertRate");
		DNS_POLICY_MAP.put("learnNumber", "learnNumber");
		DNS_POLICY_MAP.put("sampleRate", "sampleRate");
		DNS_POLICY_MAP.put("dnsLimitRate", "dnsLimitRate");

		// putAll copies only the entries present at that moment, so these lines must follow the
		// fills above; TCP_DNS gets every TCP entry, and entries added to TCP_POLICY_MAP
		// afterwards would not appear in it.
		TCP_DNS_POLICY_MAP.putAll(TCP_POLICY_MAP);
		UDP_DNS_POLICY_MAP.putAll(UDP_POLICY_MAP);
		// UDP_DNS is the union of UDP and DNS; a key in both would keep the DNS value since it is
		// added last, but the two key sets are disjoint, so it holds 10 + 14 = 24 entries.
		UDP_DNS_POLICY_MAP.putAll(DNS_POLICY_MAP);
		
		// ArrayList keeps insertion order, so callers see the protocols in this order.
		PROTOCO_LIST.add("TCP");
		PROTOCO_LIST.add("UDP");
		PROTOCO_LIST.add("HTTP");
		PROTOCO_LIST.add("HTTPS");
		PROTOCO_LIST.add("TCP_DNS");
		PROTOCO_LIST.add("UDP_DNS");
		PROTOCO_LIST.add("SIP");
		PROTOCO_LIST.add("Other");
		PROTOCO_LIST.add("DEFAULT");
	}
	
	/**
	 * Returns a view, not a copy: it reflects PROTOCO_LIST, and any add or remove through it
	 * throws UnsupportedOperationException.
	 */
	public static List<String> getProtocoList() {
		return Collections.unmodifiableList(PROTOCO_LIST);
	}
	
	/**
	 * Returns the shared map itself, not a view, so a put through it changes what every other
	 * reader of TCP_POLICY_MAP sees; TCP_DNS_POLICY_MAP was copied earlier and would not change.
	 */
	public static Map<String, String> getTcpPolicyMap() {
		return TCP_POLICY_MAP;
	}
}
