/*
 * Maps numeric attack-type codes to English display names and also holds two groups of flow-unit
 * constants. Each attack code appears twice as public constants: once as an int code (ATTACK_*)
 * and once as a name string (ATTACK_NAME_*). A static initializer copies the code/name pairs into
 * a private HashMap keyed by literal integers. getAttackName is the only method and only reads
 * that map, which is written just once while the class initializes, so every call sees the same
 * fixed table. No code here uses the flow-unit ints and names or links them to each other.
 */
package com.hs.atic.collector.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so Java supplies an implicit public
 * no-argument one. Any instance created that way holds no state of its own.
 */
public class AttackTypeConstants {

	/**
	 * The flow-unit codes run from 0 through 5 with no gaps. No method in this class reads them,
	 * so their meaning comes only from callers that compare measured values against them.
	 */
	public static final int FLOW_UINT_PPS = 0;
	public static final int FLOW_UINT_KBPS = 1;
	public static final int FLOW_UINT_QPS = 2;
	public static final int FLOW_UINT_CON_CONNECTIONS = 3;
	public static final int FLOW_UINT_NEW_CONNECTIONS = 4;
	public static final int FLOW_UINT_RATIO = 5;

	/**
	 * There are five unit names for six unit codes, and nothing here maps a code to a name. At
	 * least one name therefore cannot pair one-to-one with a code, and any pairing is left to
	 * callers.
	 */
	public static final String FLOW_UINT_NAME_PPS = "pps";
	public static final String FLOW_UINT_NAME_KBPS = "kbps";
	public static final String FLOW_UINT_NAME_QPS = "qps";
	public static final String FLOW_UINT_NAME_CONNECTIONS = "connections/commections per second";
	/**
	 * This holds the per-mille sign, a non-ASCII character. The source must be compiled with an
	 * encoding that reads that character correctly, and anything that displays the value must
	 * carry it as Unicode.
	 */
	public static final String FLOW_UINT_NAME_RATIO = "‰";

	/**
	 * The number after ATTACK_NAME_ is the key this name is stored under in ATTACK_TYPE_MAP below.
	 * It also equals the value of the ATTACK_n int constant further down.
	 */
	public static final String ATTACK_NAME_10 = "SYN Flood";
	public static final String ATTACK_NAME_11 = "ACK Flood";
	public static final String ATTACK_NAME_12 = "SYN-ACK Flood";
	public static final String ATTACK_NAME_13 = "FIN/RST Flood";
	public static final String ATTACK_NAME_14 = "Concurrent Connections Flood";
	public static final String ATTACK_NAME_15 = "New Connections Flood";
	public static final String ATTACK_NAME_16 = "TCP Fragment Flood";
	public static final String ATTACK_NAME_17 = "TCP Fragment Bandwidth Overflow";
	public static final String ATTACK_NAME_18 = "TCP Bandwidth Overflow";
	public static final String ATTACK_NAME_19 = "UDP Flood";
	public static final String ATTACK_NAME_20 = "UDP Fragment Flood";
	public static final String ATTACK_NAME_21 = "UDP Fragment Bandwidth Overflow";
	public static final String ATTACK_NAME_22 = "UDP Bandwidth Overflow";
	public static final String ATTACK_NAME_23 = "ICMP Flood";
	public static final String ATTACK_NAME_24 = "Other Bandwidth Overflow";
	public static final String ATTACK_NAME_25 = "Single IP Bandwidth Overflow";
	public static final String ATTACK_NAME_26 = "HTTPS Flood";
	public static final String ATTACK_NAME_27 = "HTTP Flood";
	/**
	 * Numbering skips 28, and neither a constant nor a map entry exists for it. getAttackName(28)
	 * therefore returns null.
	 */
	public static final String ATTACK_NAME_29 = "DNS Query Flood";
	public static final String ATTACK_NAME_30 = "DNS Reply Flood";
	public static final String ATTACK_NAME_31 = "SIP Flood";
	public static final String ATTACK_NAME_32 = "Blacklist";
	public static final String ATTACK_NAME_33 = "URI Monitor";
	public static final String ATTACK_NAME_34 = "Global TCP Fragment Abnormal";
	public static final String ATTACK_NAME_35 = "Global TCP Abnormal";
	public static final String ATTACK_NAME_36 = "Global UDP Fragment Abnormal";
	public static final String ATTACK_NAME_37 = "Global UDP Abnormal";
	public static final String ATTACK_NAME_38 = "Global ICMP Abnormal";
	public static final String ATTACK_NAME_39 = "Global Other Abnormal";
	public static final String ATTACK_NAME_40 = "TCP Connection Flood";
	public static final String ATTACK_NAME_41 = "Domain Hijacking";
	public static final String ATTACK_NAME_42 = "DNS Cache Poisoning";
	public static final String ATTACK_NAME_43 = "DNS Reflection";
	public static final String ATTACK_NAME_44 = "DNS Size Abnormal";
	public static final String ATTACK_NAME_45 = "Source DNS Request Flow Abnormal";
	public static final String ATTACK_NAME_46 = "Source DNS Reply Flow Abnormal";
	public static final String ATTACK_NAME_47 = "DNS Request Domain Flow Abnormal";
	public static final String ATTACK_NAME_48 = "DNS Reply Domain Flow Abnormal";
	public static final String ATTACK_NAME_49 = "DNS IP TTL Check Fail";
	public static final String ATTACK_NAME_50 = "DNS Format Error";
	public static final String ATTACK_NAME_51 = "DNS Cache Match";
	public static final String ATTACK_NAME_52 = "Port Scanning Attack";
	public static final String ATTACK_NAME_53 = "TCP Malformed";
	public static final String ATTACK_NAME_54 = "BGP Flood Attack";
	public static final String ATTACK_NAME_55 = "TCP-authenticated UDP Attack";
	public static final String ATTACK_NAME_56 = "DNS No Such Name";
	public static final String ATTACK_NAME_57 = "Other Flood";
	public static final String ATTACK_NAME_58 = "Zone Bandwidth Overflow";
	public static final String ATTACK_NAME_59 = "HTTP Slow Attack";
	public static final String ATTACK_NAME_60 = "Botnets/Trojan horses/Worms Attack";
	public static final String ATTACK_NAME_61 = "Malicious Domains Attack";
	public static final String ATTACK_NAME_62 = "Filter Attack";
	public static final String ATTACK_NAME_63 = "Web Attack";
	public static final String ATTACK_NAME_64 = "SIP Source Rate Abnormity";
	public static final String ATTACK_NAME_65 = "Anti-Malware";
	public static final String ATTACK_NAME_66 = "IP Reputation";
	public static final String ATTACK_NAME_67 = "Location Attack";
	public static final String ATTACK_NAME_68 = "Destination IP new session rate limiting";
	public static final String ATTACK_NAME_69 = "TCP Protocol Block";
	public static final String ATTACK_NAME_70 = "UDP Protocol Block";
	public static final String ATTACK_NAME_71 = "ICMP Protocol Block";
	public static final String ATTACK_NAME_72 = "Other Protocol Block";
	public static final String ATTACK_NAME_73 = "Host Traffic Over Flow";
	public static final String ATTACK_NAME_74 = "UDP Malformed";
	public static final String ATTACK_NAME_75 = "TCP Dport Traffic Limit";
	public static final String ATTACK_NAME_76 = "TCP Dport Relation Defense";
	/**
	 * Codes jump from 76 to 99 and then to 101. Any value in 77–98 or equal to 100 has no map
	 * entry, so getAttackName returns null for it.
	 */
	public static final String ATTACK_NAME_99 = "Dark IP";
	/**
	 * The names from here through 130 belong to int constants that carry only the number
	 * (ATTACK_101 and so on). This string is the only place their meaning appears in this class.
	 */
	public static final String ATTACK_NAME_101 = "Infoleak Exploit(udp)";
	public static final String ATTACK_NAME_102 = "Iquery IRIX Exploit";
	public static final String ATTACK_NAME_103 = "Iquery Linux Exploit";
	public static final String ATTACK_NAME_104 = "Iquery Free BSD Exploit";
	public static final String ATTACK_NAME_105 = "NXT Buffer Overflow Exploit";
	public static final String ATTACK_NAME_106 = "TSIG Buffer Overflow Exploit";
	public static final String ATTACK_NAME_107 = "TSIG Buffer Overflow Exploit (named)";
	public static final String ATTACK_NAME_108 = "TSIG Exploit (LSD)";
	public static final String ATTACK_NAME_109 = "Iquery Buffer Overflow Exploit (Linux)";
	/**
	 * The text here equals ATTACK_NAME_107, and ATTACK_NAME_115 equals ATTACK_NAME_109. A
	 * displayed name therefore does not identify one code.
	 */
	public static final String ATTACK_NAME_110 = "TSIG Buffer Overflow Exploit (named)";
	public static final String ATTACK_NAME_111 = "Compression Pointer Denial-of-Service";
	public static final String ATTACK_NAME_112 = "DNS Response Buffer Overflow";
	public static final String ATTACK_NAME_113 = "TSIG Buffer Overflow (General)";
	public static final String ATTACK_NAME_114 = "Internationalized Domain Name (IDN) Request";
	public static final String ATTACK_NAME_115 = "Iquery Buffer Overflow Exploit (Linux)";
	public static final String ATTACK_NAME_116 = "Phishing Subdomain Name Request";
	public static final String ATTACK_NAME_117 = "PROTOS Suite Attack (Query)";
	public static final String ATTACK_NAME_118 = "PROTOS Suite Attack (Response)";
	public static final String ATTACK_NAME_119 = "TXT Response Overflow";
	public static final String ATTACK_NAME_120 = "ATMA Response Overflow (UDP)";
	public static final String ATTACK_NAME_121 = "Suspicious Localhost PTR Record Response";
	public static final String ATTACK_NAME_122 = "Tunneling: Iodine DNS Tunneling Request";
	public static final String ATTACK_NAME_123 = "Tunneling: Iodine DNS Tunneling Response";
	public static final String ATTACK_NAME_124 = "NetBIOS: Reserved Proxy Host Name Registration";
	public static final String ATTACK_NAME_125 = "Multiple Vendors libspf2 Record Parsing Buffer Overflow";
	public static final String ATTACK_NAME_126 = "MailEnable SMTP Service SPF Lookup Buffer Overflow";
	public static final String ATTACK_NAME_127 = "Windows SMTP Service Denial of Service via Crafted DNS MX Records";
	public static final String ATTACK_NAME_128 = "Tunneling: Ozymandns DNS Tunneling Response";
	public static final String ATTACK_NAME_129 = "Tunneling: Ozymandns DNS Tunneling Request";
	public static final String ATTACK_NAME_130 = "Morto worm DNS Response";
	/**
	 * Codes 1008–1011 follow directly after 130. Values 131–1007 have no entry and look up as
	 * null.
	 */
	public static final String ATTACK_NAME_1008 = "Spyware(Anti-Malware)";
	public static final String ATTACK_NAME_1009 = "WEB Injection(Anti-Malware)";
	public static final String ATTACK_NAME_1010 = "C&C";
	public static final String ATTACK_NAME_1011 = "DoS(Anti-Malware)";
	/**
	 * This is the same text as ATTACK_NAME_62. Codes 62 and 2000 display identically, so a name
	 * cannot be turned back into a unique code.
	 */
	public static final String ATTACK_NAME_2000 = "Filter Attack";

	/**
	 * This is stored in the same map under key 80000. A lookup treats it like any other code and
	 * does not mark it as separate.
	 */
	public static final String NP_ATTACK_NAME_80000 = "Hardware Filter Attack";

	/**
	 * The value of each int constant equals the number in its name, so callers can compare
	 * received codes against these instead of literals. The static block below uses literal keys,
	 * not these constants. Changing a value here does not move its map entry, so both places must
	 * be edited together.
	 */
	public static final int ATTACK_10_SYN_FLOOD = 10;
	public static final int ATTACK_11_ACK_FLOOD = 11;
	public static final int ATTACK_12_SYN_ACK_FLOOD = 12;
	public static final int ATTACK_13_FINRST_FLOOD = 13;
	public static final int ATTACK_14_CURR_CONNECTTIONS = 14;
	public static final int ATTACK_15_NEW_CONNECTIONS = 15;
	public static final int ATTACK_16_TCP_FRAGMENT = 16;
	public static final int ATTACK_17_TCP_FRG_BANDWIDTH = 17;
	public static final int ATTACK_18_TCP_BANDWIDTH = 18;
	public static final int ATTACK_19_UDP_FLOOD = 19;
	public static final int ATTACK_20_UDP_FRAGMENT = 20;
	public static final int ATTACK_21_UDP_FRG_BANDWIDTH = 21;
	public static final int ATTACK_22_UDP_BANDWIDTH = 22;
	public static final int ATTACK_23_ICMP_BANDWIDTH = 23;
	public static final int ATTACK_24_OTHER_BANDWIDTH = 24;
	public static final int ATTACK_25_FINGLE_IP_BANDWIDTH = 25;
	public static final int ATTACK_26_HTTPS_FLOOD = 26;
	public static final int ATTACK_27_HTTP_FLOOD = 27;
	public static final int ATTACK_29_DNS_QUERY_FLOOD = 29;
	public static final int ATTACK_30_DNS_REPLY_FLOOD = 30;
	public static final int ATTACK_31_SIP_FLOOD = 31;
	public static final int ATTACK_32_BALCKLIST = 32;
	public static final int ATTACK_33_URI_MONITOR = 33;
	public static final int ATTACK_34_GLOBAL_TCP_FRG = 34;
	public static final int ATTACK_35_GLOBAL_TCP = 35;
	public static final int ATTACK_36_GLOBAL_UDP_FRG = 36;
	public static final int ATTACK_37_GLOBAL_UDP = 37;
	public static final int ATTACK_38_GLOBAL_ICMP = 38;
	public static final int ATTACK_39_GLOBAL_OTHER = 39;
	public static final int ATTACK_40_TCP_CONNECTION_FLOOD = 40;
	public static final int ATTACK_41_DOMAIN_HIJACKING = 41;
	public static final int ATTACK_42_DNS_CACHE_POISONING = 42;
	public static final int ATTACK_43_DNS_REFLECTION = 43;
	public static final int ATTACK_44_DNS_SIZE = 44;
	public static final int ATTACK_45_SOURCE_DNS_REQUEST = 45;
	public static final int ATTACK_46_SOURCE_DNS_REPLY = 46;
	public static final int ATTACK_47_DNS_QEQUEST_DOMAIN = 47;
	public static final int ATTACK_48_DNS_REQLY_DOMAIN = 48;
	public static final int ATTACK_49_DNS_IP_TTL = 49;
	public static final int ATTACK_50_DNS_FORMAT_ERROR = 50;
	public static final int ATTACK_51_DNS_CACHE_MATCH = 51;
	public static final int ATTACK_52_PORT_SCAN = 52;
	public static final int ATTACK_53_TCP_ABNOMAL = 53;
	public static final int ATTACK_54_BGP_FLOOD = 54;
	public static final int ATTACK_55_TCP_AUTH_UDP = 55;
	public static final int ATTACK_56_DNS_NO_SUCH_NAME = 56;
	public static final int ATTACK_57_OTHER_FLOOD = 57;
	public static final int ATTACK_58_ZONE_BANDWIDTH = 58;
	public static final int ATTACK_59_HTTP_SLOW_ATTACK = 59;
	public static final int ATTACK_60_BOTNETS_TROJAN = 60;
	public static final int ATTACK_61_MALICIOUS_DOMAINS = 61;
	public static final int ATTACK_62_FILTER_ATTACK = 62;
	public static final int ATTACK_63_WEB_ATTACK = 63;
	public static final int ATTACK_64_SIP_SOURCE_RATE = 64;
	public static final int ATTACK_65_ANTI_MALWARE = 65;
	public static final int ATTACK_66_IP_REPUTATION = 66;
	public static final int ATTACK_67_LOCATON_ATTACK = 67;
	public static final int ATTACK_68_DESTIONATION_SESSION = 68;
	public static final int ATTACK_69_TCP_PROTOCAL_BLOCK = 69;
	public static final int ATTACK_70_UDP_PROTOCAL_BLOCK = 70;
	public static final int ATTACK_71_ICMP_PROTOCAL_BLOCK = 71;
	public static final int ATTACK_72_OTHER_PROTOCAL_BLOCK = 72;
	public static final int ATTACK_73_HOST_TRAFFIC_OVERFLOW = 73;
	/**
	 * Constants 74–76 and 101–130 carry only their number. A caller needs getAttackName or the
	 * matching ATTACK_NAME_n string to learn what each one denotes.
	 */
	public static final int ATTACK_74 = 74;
	public static final int ATTACK_75 = 75;
	public static final int ATTACK_76 = 76;
	/**
	 * 99 is the only code between 77 and 100 that has a constant. The map below has an entry for
	 * it.
	 */
	public static final int ATTACK_99_DARK_IP = 99;
	public static final int ATTACK_101 = 101;
	public static final int ATTACK_102 = 102;
	public static final int ATTACK_103 = 103;
	public static final int ATTACK_104 = 104;
	public static final int ATTACK_105 = 105;
	public static final int ATTACK_106 = 106;
	public static final int ATTACK_107 = 107;
	public static final int ATTACK_108 = 108;
	public static final int ATTACK_109 = 109;
	public static final int ATTACK_110 = 110;
	public static final int ATTACK_111 = 111;
	public static final int ATTACK_112 = 112;
	public static final int ATTACK_113 = 113;
	public static final int ATTACK_114 = 114;
	public static final int ATTACK_115 = 115;
	public static final int ATTACK_116 = 116;
	public static final int ATTACK_117 = 117;
	public static final int ATTACK_118 = 118;
	public static final int ATTACK_119 = 119;
	public static final int ATTACK_120 = 120;
	public static final int ATTACK_121 = 121;
	public static final int ATTACK_122 = 122;
	public static final int ATTACK_123 = 123;
	public static final int ATTACK_124 = 124;
	public static final int ATTACK_125 = 125;
	public static final int ATTACK_126 = 126;
	public static final int ATTACK_127 = 127;
	public static final int ATTACK_128 = 128;
	public static final int ATTACK_129 = 129;
	public static final int ATTACK_130 = 130;
	public static final int ATTACK_1008_SPYWARE = 1008;
	public static final int ATTACK_1009_WEB_INJECTION = 1009;
	public static final int ATTACK_1010_CC = 1010;
	public static final int ATTACK_1011_DOS = 1011;
	/**
	 * 2000 is a separate code from ATTACK_62_FILTER_ATTACK even though both map to the name
	 * "Filter Attack". Code that branches on the number must test for both values if it wants to
	 * treat them alike.
	 */
	public static final int ATTACK_2000_FILTER_ATTACK = 2000;

	/**
	 * 80000 is the largest key in the map. Codes are held as int or Integer, so lookups are not
	 * limited to a small range.
	 */
	public static final int NP_ATTACK_80000_FILTER_ATTACK = 80000;

	/**
	 * The map is keyed by boxed Integer, and HashMap compares keys with equals. Any Integer with
	 * the same numeric value finds the entry, not just the instance that was stored. The map is
	 * private and is written only by the static block below. The declaration must stay above that
	 * block because static initializers run in source order, and the block's unqualified use of
	 * this name would not compile before its declaration.
	 */
	private static final Map<Integer, String> ATTACK_TYPE_MAP = new HashMap<Integer, String>();

	static {
		// Each put autoboxes its literal key; values up to 127 come from Integer's cache and
		// larger ones are new objects, which does not affect lookup. The JVM runs this block once,
		// during class initialization and before getAttackName can execute, so the map is fully
		// filled before any read.
		ATTACK_TYPE_MAP.put(10, AttackTypeConstants.ATTACK_NAME_10);
		ATTACK_TYPE_MAP.put(11, AttackTypeConstants.ATTACK_NAME_11);
		ATTACK_TYPE_MAP.put(12, AttackTypeConstants.ATTACK_NAME_12);
		ATTACK_TYPE_MAP.put(13, AttackTypeConstants.ATTACK_NAME_13);
		ATTACK_TYPE_MAP.put(14, AttackTypeConstants.ATTACK_NAME_14);
		ATTACK_TYPE_MAP.put(15, AttackTypeConstants.ATTACK_NAME_15);
		ATTACK_TYPE_MAP.put(16, AttackTypeConstants.ATTACK_NAME_16);
		ATTACK_TYPE_MAP.put(17, AttackTypeConstants.ATTACK_NAME_17);
		ATTACK_TYPE_MAP.put(18, AttackTypeConstants.ATTACK_NAME_18);
		ATTACK_TYPE_MAP.put(19, AttackTypeConstants.ATTACK_NAME_19);
		ATTACK_TYPE_MAP.put(20, AttackTypeConstants.ATTACK_NAME_20);
		ATTACK_TYPE_MAP.put(21, AttackTypeConstants.ATTACK_NAME_21);
		ATTACK_TYPE_MAP.put(22, AttackTypeConstants.ATTACK_NAME_22);
		ATTACK_TYPE_MAP.put(23, AttackTypeConstants.ATTACK_NAME_23);
		ATTACK_TYPE_MAP.put(24, AttackTypeConstants.ATTACK_NAME_24);
		ATTACK_TYPE_MAP.put(25, AttackTypeConstants.ATTACK_NAME_25);
		ATTACK_TYPE_MAP.put(26, AttackTypeConstants.ATTACK_NAME_26);
		ATTACK_TYPE_MAP.put(27, AttackTypeConstants.ATTACK_NAME_27);
		ATTACK_TYPE_MAP.put(29, AttackTypeConstants.ATTACK_NAME_29);
		ATTACK_TYPE_MAP.put(30, AttackTypeConstants.ATTACK_NAME_30);
		ATTACK_TYPE_MAP.put(31, AttackTypeConstants.ATTACK_NAME_31);
		ATTACK_TYPE_MAP.put(32, AttackTypeConstants.ATTACK_NAME_32);
		// Key 34 is put before 33. Insertion order has no effect on a HashMap, and each key
		// appears once, so no entry is overwritten. If a key were put twice, the later put would
		// silently replace the earlier name.
		ATTACK_TYPE_MAP.put(34, AttackTypeConstants.ATTACK_NAME_34);
		ATTACK_TYPE_MAP.put(33, AttackTypeConstants.ATTACK_NAME_33);
		ATTACK_TYPE_MAP.put(35, AttackTypeConstants.ATTACK_NAME_35);
		ATTACK_TYPE_MAP.put(36, AttackTypeConstants.ATTACK_NAME_36);
		ATTACK_TYPE_MAP.put(37, AttackTypeConstants.ATTACK_NAME_37);
		ATTACK_TYPE_MAP.put(38, AttackTypeConstants.ATTACK_NAME_38);
		ATTACK_TYPE_MAP.put(39, AttackTypeConstants.ATTACK_NAME_39);
		ATTACK_TYPE_MAP.put(40, AttackTypeConstants.ATTACK_NAME_40);
		ATTACK_TYPE_MAP.put(41, AttackTypeConstants.ATTACK_NAME_41);
		ATTACK_TYPE_MAP.put(42, AttackTypeConstants.ATTACK_NAME_42);
		ATTACK_TYPE_MAP.put(43, AttackTypeConstants.ATTACK_NAME_43);
		ATTACK_TYPE_MAP.put(44, AttackTypeConstants.ATTACK_NAME_44);
		ATTACK_TYPE_MAP.put(45, AttackTypeConstants.ATTACK_NAME_45);
		ATTACK_TYPE_MAP.put(46, AttackTypeConstants.ATTACK_NAME_46);
		ATTACK_TYPE_MAP.put(47, AttackTypeConstants.ATTACK_NAME_47);
		ATTACK_TYPE_MAP.put(48, AttackTypeConstants.ATTACK_NAME_48);
		ATTACK_TYPE_MAP.put(49, AttackTypeConstants.ATTACK_NAME_49);
		ATTACK_TYPE_MAP.put(50, AttackTypeConstants.ATTACK_NAME_50);
		ATTACK_TYPE_MAP.put(51, AttackTypeConstants.ATTACK_NAME_51);
		ATTACK_TYPE_MAP.put(52, AttackTypeConstants.ATTACK_NAME_52);
		ATTACK_TYPE_MAP.put(53, AttackTypeConstants.ATTACK_NAME_53);
		ATTACK_TYPE_MAP.put(54, AttackTypeConstants.ATTACK_NAME_54);
		ATTACK_TYPE_MAP.put(55, AttackTypeConstants.ATTACK_NAME_55);
		ATTACK_TYPE_MAP.put(56, AttackTypeConstants.ATTACK_NAME_56);
		ATTACK_TYPE_MAP.put(57, AttackTypeConstants.ATTACK_NAME_57);
		ATTACK_TYPE_MAP.put(58, AttackTypeConstants.ATTACK_NAME_58);
		ATTACK_TYPE_MAP.put(59, AttackTypeConstants.ATTACK_NAME_59);
		ATTACK_TYPE_MAP.put(60, AttackTypeConstants.ATTACK_NAME_60);
		ATTACK_TYPE_MAP.put(61, AttackTypeConstants.ATTACK_NAME_61);
		ATTACK_TYPE_MAP.put(62, AttackTypeConstants.ATTACK_NAME_62);
		ATTACK_TYPE_MAP.put(63, AttackTypeConstants.ATTACK_NAME_63);
		ATTACK_TYPE_MAP.put(64, AttackTypeConstants.ATTACK_NAME_64);
		ATTACK_TYPE_MAP.put(65, AttackTypeConstants.ATTACK_NAME_65);
		ATTACK_TYPE_MAP.put(66, AttackTypeConstants.ATTACK_NAME_66);
		ATTACK_TYPE_MAP.put(67, AttackTypeConstants.ATTACK_NAME_67);
		ATTACK_TYPE_MAP.put(68, AttackTypeConstants.ATTACK_NAME_68);
		ATTACK_TYPE_MAP.put(69, AttackTypeConstants.ATTACK_NAME_69);
		ATTACK_TYPE_MAP.put(70, AttackTypeConstants.ATTACK_NAME_70);
		ATTACK_TYPE_MAP.put(71, AttackTypeConstants.ATTACK_NAME_71);
		ATTACK_TYPE_MAP.put(72, AttackTypeConstants.ATTACK_NAME_72);
		ATTACK_TYPE_MAP.put(73, AttackTypeConstants.ATTACK_NAME_73);
		ATTACK_TYPE_MAP.put(74, AttackTypeConstants.ATTACK_NAME_74);
		ATTACK_TYPE_MAP.put(75, AttackTypeConstants.ATTACK_NAME_75);
		ATTACK_TYPE_MAP.put(76, AttackTypeConstants.ATTACK_NAME_76);
		// The jump from 76 to 99 and then to 101 matches the constants above. Any code not listed
		// in this block reads back as null.
		ATTACK_TYPE_MAP.put(99, AttackTypeConstants.ATTACK_NAME_99);
		ATTACK_TYPE_MAP.put(101, AttackTypeConstants.ATTACK_NAME_101);
		ATTACK_TYPE_MAP.put(102, AttackTypeConstants.ATTACK_NAME_102);
		ATTACK_TYPE_MAP.put(103, AttackTypeConstants.ATTACK_NAME_103);
		ATTACK_TYPE_MAP.put(104, AttackTypeConstants.ATTACK_NAME_104);
		ATTACK_TYPE_MAP.put(105, AttackTypeConstants.ATTACK_NAME_105);
		ATTACK_TYPE_MAP.put(106, AttackTypeConstants.ATTACK_NAME_106);
		ATTACK_TYPE_MAP.put(107, AttackTypeConstants.ATTACK_NAME_107);
		ATTACK_TYPE_MAP.put(108, AttackTypeConstants.ATTACK_NAME_108);
		ATTACK_TYPE_MAP.put(109, AttackTypeConstants.ATTACK_NAME_109);
		ATTACK_TYPE_MAP.put(110, AttackTypeConstants.ATTACK_NAME_110);
		ATTACK_TYPE_MAP.put(111, AttackTypeConstants.ATTACK_NAME_111);
		ATTACK_TYPE_MAP.put(112, AttackTypeConstants.ATTACK_NAME_112);
		ATTACK_TYPE_MAP.put(113, AttackTypeConstants.ATTACK_NAME_113);
		ATTACK_TYPE_MAP.put(114, AttackTypeConstants.ATTACK_NAME_114);
		ATTACK_TYPE_MAP.put(115, AttackTypeConstants.ATTACK_NAME_115);
		ATTACK_TYPE_MAP.put(116, AttackTypeConstants.ATTACK_NAME_116);
		ATTACK_TYPE_MAP.put(117, AttackTypeConstants.ATTACK_NAME_117);
		ATTACK_TYPE_MAP.put(118, AttackTypeConstants.ATTACK_NAME_118);
		ATTACK_TYPE_MAP.put(119, AttackTypeConstants.ATTACK_NAME_119);
		ATTACK_TYPE_MAP.put(120, AttackTypeConstants.ATTACK_NAME_120);
		ATTACK_TYPE_MAP.put(121, AttackTypeConstants.ATTACK_NAME_121);
		ATTACK_TYPE_MAP.put(122, AttackTypeConstants.ATTACK_NAME_122);
		ATTACK_TYPE_MAP.put(123, AttackTypeConstants.ATTACK_NAME_123);
		ATTACK_TYPE_MAP.put(124, AttackTypeConstants.ATTACK_NAME_124);
		ATTACK_TYPE_MAP.put(125, AttackTypeConstants.ATTACK_NAME_125);
		ATTACK_TYPE_MAP.put(126, AttackTypeConstants.ATTACK_NAME_126);
		ATTACK_TYPE_MAP.put(127, AttackTypeConstants.ATTACK_NAME_127);
		ATTACK_TYPE_MAP.put(128, AttackTypeConstants.ATTACK_NAME_128);
		ATTACK_TYPE_MAP.put(129, AttackTypeConstants.ATTACK_NAME_129);
		ATTACK_TYPE_MAP.put(130, AttackTypeConstants.ATTACK_NAME_130);
		// These four entries cover the anti-malware subtype codes 1008–1011 defined above.
		ATTACK_TYPE_MAP.put(1008, AttackTypeConstants.ATTACK_NAME_1008);
		ATTACK_TYPE_MAP.put(1009, AttackTypeConstants.ATTACK_NAME_1009);
		ATTACK_TYPE_MAP.put(1010, AttackTypeConstants.ATTACK_NAME_1010);
		ATTACK_TYPE_MAP.put(1011, AttackTypeConstants.ATTACK_NAME_1011);
		ATTACK_TYPE_MAP.put(2000, AttackTypeConstants.ATTACK_NAME_2000);
		// This is the last put, leaving 103 distinct keys in total: 18 from 10–27, 48 from 29–76,
		// 99, 30 from 101–130, 4 from 1008–1011, 2000 and 80000.
		ATTACK_TYPE_MAP.put(80000, AttackTypeConstants.NP_ATTACK_NAME_80000);

	}

	/**
	 * The method returns the display name for an attack code, with three possible outcomes. A null
	 * argument gives an empty string, a mapped code gives its name, and any other code gives null
	 * from HashMap.get. For example, getAttackName(10) returns "SYN Flood", getAttackName(28)
	 * returns null and getAttackName(null) returns "". Callers that print or concatenate the
	 * result must handle both "" and null.
	 */
	public static String getAttackName(Integer attackType) {
		// HashMap allows null keys, so get(null) would simply return null. This check makes a null
		// argument produce "" rather than null.
		if (null == attackType) {
			return "";
		}
		// The read takes no lock. The map is not modified after class initialization, so
		// concurrent callers all read the same completed table.
		return ATTACK_TYPE_MAP.get(attackType);
	}
}
