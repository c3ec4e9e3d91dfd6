/*
 * Serves stored traffic baselines over RMI. One remote call returns a time series for a single
 * threshold field, another returns the learned threshold values of a device as key/value records,
 * and a third passes baseline task changes to BaselineFlowSumHandler. Both read calls check the
 * device IP and look the device up through DBDevice: type 5 devices are read from the
 * ATIC_BASELINE_NFA_* tables, all others from ATIC_BASELINE_DATA and ATIC_BASELINE_DETAIL. Static
 * maps turn the caller's threshold field names into column aliases, chosen by device kind,
 * destination-zone flag, version and service type. Every query takes its own connection from
 * DBConnPool and returns it through freeDbResource in a finally block; the only shared state is
 * the maps, which are filled once in static blocks and only read afterwards.
 */
package com.hs.atic.rmi.impl;

import com.hs.atic.collector.biz.event.process.BaselineFlowSumHandler;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.db.monitor.DBDevice;
import com.hs.atic.collector.entity.baseline.BaseLineQueryBean;
import com.hs.atic.collector.entity.baseline.BaseLineTask;
import com.hs.atic.collector.entity.baseline.BaselineDetailQueryBean;
import com.hs.atic.collector.entity.baseline.BaselineMetaData;
import com.hs.atic.collector.entity.monitor.DeviceObj;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.ServerSocketFactory;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * <p>
 *基线数据查询实现 </br>
 */
public class BaseLineDataServiceRmiImpl extends UnicastRemoteObject implements
		BaseLineDataRmiService {
	/**
	 * Static so that the static freeDbResource overloads can log through it too; it writes to the
	 * baseline log supplied by LogManager.
	 */
	protected static final Logger LOGGER=LogManager.getInstance().getBaseLineLog();    
    
	private static final long serialVersionUID = -346964486242119030L;
	/**
	 * Main-table read for non-NFA devices, bound in queryDDoSMainData in the order PKID, BIZ_ID,
	 * ZONE_ID, DEVICE_TYPE, DEVICE_IP, DIRECTION. Each aggregate is aliased with its own column
	 * name because initMetaDataMap fetches values by the names stored in the rate maps. UDP_KBPS,
	 * UDPFRAG_KBPS and OTHER_KBPS are divided by 1000 here. With only aggregates and no GROUP BY,
	 * the statement yields one row even when nothing matches, and its MAX values are then NULL.
	 */
	private static final String QUERY_COMMIX_SQL = "SELECT BIZ_ID,DEVICE_TYPE,DEVICE_IP,ZONE_ID, MAX(SYN_PPS) SYN_PPS,MAX(SYNACK_PPS) SYNACK_PPS,MAX(ACK_PPS) ACK_PPS,MAX(FINRST_PPS) FINRST_PPS,MAX(TCPFRAG_PPS) TCPFRAG_PPS,MAX(TCP_INCREASE_CON) TCP_INCREASE_CON,MAX(TCP_CUR_CON) TCP_CUR_CON,MAX(UDP_KBPS)/1000 UDP_KBPS,MAX(UDPFRAG_KBPS)/1000 UDPFRAG_KBPS,MAX(ICMP_PPS) ICMP_PPS,MAX(OTHER_KBPS)/1000 OTHER_KBPS,MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,MAX(SIP_INVITE_PPS) SIP_INVITE_PPS "
			+ ",MAX(HTTP_PPS) HTTP_PPS,MAX(HTTPS_PPS) HTTPS_PPS,MAX(HTTP_GET_PPS) HTTP_GET_PPS,MAX(TCP_SRC_INCREASE_CON) TCP_SRC_INCREASE_CON,MAX(TCP_SRC_CUR_CON) TCP_SRC_CUR_CON,MAX(TCP_RATIO) TCP_RATIO,MAX(TCP_L500_RATIO) TCP_L500_RATIO,MAX(SYN_PKT_NUM) SYN_PKT_NUM" + " FROM ATIC_BASELINE_DATA WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? ORDER BY PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP  ";
	/**
	 * Finds the newest LOG_TIME among detail rows with IS_ALERT=0, using five parameters;
	 * DEVICE_TYPE is not among them. Callers read the value by column index 1, so the alias is not
	 * used.
	 */
	private static final String QUERY_MAX_LOG_TIME_SQL = "SELECT MAX(LOG_TIME) LOG_TIEM FROM ATIC_BASELINE_DETAIL WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_IP = ? AND DIRECTION = ? AND IS_ALERT=0 ORDER BY PKID,BIZ_ID,ZONE_ID,DEVICE_IP  ";
	/**
	 * Same projection as QUERY_COMMIX_SQL, but taken from the detail table at one LOG_TIME.
	 * LOG_TIME is the sixth of seven parameters, between DEVICE_IP and DIRECTION.
	 */
	private static final String QUERY_BASE_LINE_DATAIL_SQL = "SELECT BIZ_ID,DEVICE_TYPE,DEVICE_IP,ZONE_ID, MAX(SYN_PPS) SYN_PPS,MAX(SYNACK_PPS) SYNACK_PPS,MAX(ACK_PPS) ACK_PPS,MAX(FINRST_PPS) FINRST_PPS,MAX(TCPFRAG_PPS) TCPFRAG_PPS,MAX(TCP_INCREASE_CON) TCP_INCREASE_CON,MAX(TCP_CUR_CON) TCP_CUR_CON,MAX(UDP_KBPS)/1000 UDP_KBPS,MAX(UDPFRAG_KBPS)/1000 UDPFRAG_KBPS,MAX(ICMP_PPS) ICMP_PPS,MAX(OTHER_KBPS)/1000 OTHER_KBPS,MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,MAX(SIP_INVITE_PPS) SIP_INVITE_PPS "
			+ ",MAX(HTTP_PPS) HTTP_PPS,MAX(HTTPS_PPS) HTTPS_PPS,MAX(HTTP_GET_PPS) HTTP_GET_PPS "
			+ ",MAX(TCP_SRC_INCREASE_CON) TCP_SRC_INCREASE_CON,MAX(TCP_SRC_CUR_CON) TCP_SRC_CUR_CON,MAX(TCP_RATIO) TCP_RATIO,MAX(TCP_L500_RATIO) TCP_L500_RATIO,MAX(SYN_PKT_NUM) SYN_PKT_NUM" + " FROM ATIC_BASELINE_DETAIL WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND LOG_TIME= ? AND DIRECTION = ? ORDER BY PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP  ";

	// NFA基线
	private static final String NFA_PROTOCOL_PARAM_SQL = "SELECT DEVICE_IP,DEVICE_TYPE,ZONE_ID,BIZ_ID, MAX(SYN_PPS) SYN_PPS,MAX(SYN_KBPS) SYN_KBPS,MAX(ACK_PPS) ACK_PPS,MAX(ACK_KBPS) ACK_KBPS,MAX(FINRST_PPS) FINRST_PPS,MAX(FINRST_KBPS) FINRST_KBPS,MAX(TCPFRAG_PPS) TCPFRAG_PPS,MAX(TCPFRAG_KBPS) TCPFRAG_KBPS,MAX(TCP_PPS) TCP_PPS,MAX(TCP_KBPS) TCP_KBPS,MAX(UDP_PPS) UDP_PPS,MAX(UDP_KBPS) UDP_KBPS,MAX(UDPFRAG_PPS) UDPFRAG_PPS,MAX(UDPFRAG_KBPS) UDPFRAG_KBPS,MAX(ICMP_PPS) ICMP_PPS,MAX(ICMP_KBPS) ICMP_KBPS,MAX(OTHER_PPS) OTHER_PPS,MAX(OTHER_KBPS) OTHER_KBPS, MAX(HTTP_PPS) HTTP_PPS,MAX(HTTP_KBPS) HTTP_KBPS,MAX(HTTPS_PPS) HTTPS_PPS,MAX(HTTPS_KBPS) HTTPS_KBPS,MAX(DNS_REQUSET_PPS) DNS_REQUSET_PPS,MAX(DNS_REQUSET_KBPS) DNS_REQUSET_KBPS,MAX(DNS_REPLY_PPS) DNS_REPLY_PPS,MAX(DNS_REPLY_KBPS) DNS_REPLY_KBPS,MAX(SIP_INVITE_PPS) SIP_INVITE_PPS,MAX(SIP_INVITE_KBPS) SIP_INVITE_KBPS,MAX(TOTAL_PPS) TOTAL_PPS,MAX(TOTAL_KBPS) TOTAL_KBPS ";
		
	/**
	 * The shared select list from NFA_PROTOCOL_PARAM_SQL reports every pps and kbps column
	 * unscaled, unlike the DDoS queries, and its aliases equal the values of NFA_MAP_V1. Parameter
	 * order matches QUERY_COMMIX_SQL.
	 */
	private static final String QUERY_NFA_MAIN_DATA_SQL = NFA_PROTOCOL_PARAM_SQL+" FROM ATIC_BASELINE_NFA_DATA WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND DIRECTION = ? ORDER BY PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP ";
	/**
	 * NFA detail snapshot, with LOG_TIME as the sixth of seven parameters; used when the main NFA
	 * table gives no positive value.
	 */
	private static final String QUERY_NFA_LAST_DETAIL_SQL = NFA_PROTOCOL_PARAM_SQL	+ " FROM ATIC_BASELINE_NFA_DETAIL WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_TYPE = ? AND DEVICE_IP = ? AND LOG_TIME= ? AND DIRECTION = ? ORDER BY PKID,BIZ_ID,DEVICE_TYPE,ZONE_ID,DEVICE_IP ";
	/**
	 * NFA twin of QUERY_MAX_LOG_TIME_SQL, bound with the same five parameters in the same order.
	 */
	private static final String QUERY_NFA_MAX_LOG_TIME_SQL = "SELECT MAX(LOG_TIME) LOG_TIEM FROM ATIC_BASELINE_NFA_DETAIL WHERE PKID = ? AND BIZ_ID = ? AND ZONE_ID = ? AND DEVICE_IP = ? AND DIRECTION = ? AND IS_ALERT=0 ORDER BY PKID,BIZ_ID,ZONE_ID,DEVICE_IP  ";

	/**
	 * Field-name to column-alias map that getMap returns for every version other than 3 and 4,
	 * whatever the service type. Its alertSpeed and fragAlertSpeed entries point at columns the
	 * queries scale by 1000.
	 */
	private static final Map<String, String> DEFAULT_MAPV1 = new HashMap<String, String>();

	/**
	 * Version 3/4 map used when the service type matches none of the names getMap checks. It spans
	 * TCP, UDP, DNS, SIP, HTTP, HTTPS, ICMP and other columns, but several keys differ from the
	 * service-specific maps, e.g. udpMaxSpeed here versus udpFloodAlertSpeed in UDP_MAPV3.
	 */
	private static final Map<String, String> DEFAULT_MAPV3 = new HashMap<String, String>();

	/**
	 * Unlike TCP_DNS_MAPV3 it has no synAckFloodAlertRate entry, so SYNACK_PPS is not reported for
	 * service type TCP.
	 */
	private static final Map<String, String> TCP_MAPV3 = new HashMap<String, String>();
	
	/**
	 * Single entry: UDP services report only the UDP kbps column, which arrives divided by 1000.
	 */
	private static final Map<String, String> UDP_MAPV3 = new HashMap<String, String>();
	
	/**
	 * TCP connection fields plus httpDestQpsAlertRate on HTTP_GET_PPS.
	 */
	private static final Map<String, String> HTTP_MAPV3 = new HashMap<String, String>();
	
	/**
	 * TCP connection fields plus httpsAlertRate on HTTPS_PPS.
	 */
	private static final Map<String, String> HTTPS_MAPV3 = new HashMap<String, String>();
	
	/**
	 * DNS over UDP reports request and reply pps under keys prefixed with dns, unlike alertRate
	 * and replyFloodAlertRate in the default maps.
	 */
	private static final Map<String, String> UDP_DNS_MAPV3 = new HashMap<String, String>();
	
	/**
	 * Holds the same keys as TCP_MAPV3 plus synAckFloodAlertRate.
	 */
	private static final Map<String, String> TCP_DNS_MAPV3 = new HashMap<String, String>();
	
	/**
	 * Chosen for service type SIP; reports SIP_INVITE_PPS only.
	 */
	private static final Map<String, String> SIP_MAPV3 = new HashMap<String, String>();
	/**
	 * Chosen only for the exact service type "Other"; reports OTHER_KBPS, which the queries scale
	 * by 1000.
	 */
	private static final Map<String, String> OTHER_MAPV3 = new HashMap<String, String>();
	/**
	 * Used instead of any version map whenever the query bean's destination-zone flag is set, in
	 * both the detail path and the main-data path for non-NFA devices.
	 */
	private static final Map<String, String> DESTINATION_ZONE_MAP = new HashMap<String, String>();
	/**
	 * The only map for NFA devices; version, service type and the destination-zone flag are
	 * ignored for them. Its values must match aliases in NFA_PROTOCOL_PARAM_SQL.
	 */
	private static final Map<String, String> NFA_MAP_V1 = new HashMap<String, String>();

	
	static {
		// Every value put into these maps must be an alias present in the query that
		// initMetaDataMap reads. Otherwise result.getLong throws SQLException and the main-data
		// call returns only what it had collected so far.
		DEFAULT_MAPV1.put("synfloodAlertRate", "SYN_PPS");
		DEFAULT_MAPV1.put("synAckFloodAlertRate", "SYNACK_PPS");
		DEFAULT_MAPV1.put("ackFloodAlertRate", "ACK_PPS");
		DEFAULT_MAPV1.put("finRstFloodAlertRate", "FINRST_PPS");
		DEFAULT_MAPV1.put("tcpFragAlertRate", "TCPFRAG_PPS");
		DEFAULT_MAPV1.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		DEFAULT_MAPV1.put("tcpDesttipNum", "TCP_CUR_CON");
		DEFAULT_MAPV1.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		DEFAULT_MAPV1.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		DEFAULT_MAPV1.put("synratioLimitRate", "TCP_RATIO");
		DEFAULT_MAPV1.put("bigPacketRatio", "TCP_L500_RATIO");
		DEFAULT_MAPV1.put("synratioLimitPackets", "SYN_PKT_NUM");
		DEFAULT_MAPV1.put("alertSpeed", "UDP_KBPS");
		DEFAULT_MAPV1.put("fragAlertSpeed", "UDPFRAG_KBPS");
		DEFAULT_MAPV1.put("alertRate", "DNS_REQUSET_PPS");
		DEFAULT_MAPV1.put("replyFloodAlertRate", "DNS_REPLY_PPS");
		DEFAULT_MAPV1.put("sipAlertRate", "SIP_INVITE_PPS");
		DEFAULT_MAPV1.put("httpsAlertRate", "HTTPS_PPS");
		DEFAULT_MAPV1.put("icmpMaxSpeed", "ICMP_PPS");		
	}
	
	static {
		DEFAULT_MAPV3.put("synfloodAlertRate", "SYN_PPS");
		DEFAULT_MAPV3.put("synAckFloodAlertRate", "SYNACK_PPS");
		DEFAULT_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
		DEFAULT_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
		DEFAULT_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		DEFAULT_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
		DEFAULT_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		DEFAULT_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		DEFAULT_MAPV3.put("synratioLimitRate", "TCP_RATIO");
		DEFAULT_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
		DEFAULT_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
		DEFAULT_MAPV3.put("udpMaxSpeed", "UDP_KBPS");
		DEFAULT_MAPV3.put("tcpFragAlertRate", "TCPFRAG_PPS");
		DEFAULT_MAPV3.put("udpFragMaxSpeed", "UDPFRAG_KBPS");
		DEFAULT_MAPV3.put("alertRate", "DNS_REQUSET_PPS");
		DEFAULT_MAPV3.put("replyFloodAlertRate", "DNS_REPLY_PPS");
		DEFAULT_MAPV3.put("sipAlertRate", "SIP_INVITE_PPS");
		DEFAULT_MAPV3.put("httpsAlertRate", "HTTPS_PPS");
		DEFAULT_MAPV3.put("fingerAlert", "OTHER_KBPS");
		DEFAULT_MAPV3.put("httpDestQpsAlertRate", "HTTP_GET_PPS");
		DEFAULT_MAPV3.put("icmpMaxSpeed", "ICMP_PPS");		
	}
	
	static {
		TCP_MAPV3.put("synfloodAlertRate", "SYN_PPS");
		TCP_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
		TCP_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
		TCP_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		TCP_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
		TCP_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		TCP_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		TCP_MAPV3.put("synratioLimitRate", "TCP_RATIO");
		TCP_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
		TCP_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
	}
	
	static {
		TCP_DNS_MAPV3.put("synfloodAlertRate", "SYN_PPS");
		TCP_DNS_MAPV3.put("synAckFloodAlertRate", "SYNACK_PPS");
		TCP_DNS_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
		TCP_DNS_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
		TCP_DNS_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		TCP_DNS_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
		TCP_DNS_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		TCP_DNS_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		TCP_DNS_MAPV3.put("synratioLimitRate", "TCP_RATIO");
		TCP_DNS_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
		TCP_DNS_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
	}

	static {
		UDP_MAPV3.put("udpFloodAlertSpeed", "UDP_KBPS");
	}
	
	static {
		HTTP_MAPV3.put("synfloodAlertRate", "SYN_PPS");
		HTTP_MAPV3.put("synAckFloodAlertRate", "SYNACK_PPS");
		HTTP_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
		HTTP_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
		HTTP_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		HTTP_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
		HTTP_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		HTTP_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		HTTP_MAPV3.put("synratioLimitRate", "TCP_RATIO");
		HTTP_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
		HTTP_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
		HTTP_MAPV3.put("httpDestQpsAlertRate", "HTTP_GET_PPS");
	}
	
	static {
		HTTPS_MAPV3.put("httpsAlertRate", "HTTPS_PPS");
		HTTPS_MAPV3.put("synfloodAlertRate", "SYN_PPS");
		HTTPS_MAPV3.put("synAckFloodAlertRate", "SYNACK_PPS");
		HTTPS_MAPV3.put("ackFloodAlertRate", "ACK_PPS");
		HTTPS_MAPV3.put("finRstFloodAlertRate", "FINRST_PPS");
		HTTPS_MAPV3.put("tcpNewDestipRate", "TCP_INCREASE_CON");
		HTTPS_MAPV3.put("tcpDesttipNum", "TCP_CUR_CON");
		HTTPS_MAPV3.put("tcpNewSrctipRate", "TCP_SRC_INCREASE_CON");
		HTTPS_MAPV3.put("tcpSrctipNum", "TCP_SRC_CUR_CON");
		HTTPS_MAPV3.put("synratioLimitRate", "TCP_RATIO");
		HTTPS_MAPV3.put("bigPacketRatio", "TCP_L500_RATIO");
		HTTPS_MAPV3.put("synratioLimitPackets", "SYN_PKT_NUM");
	}
		
	static
	{
		UDP_DNS_MAPV3.put("dnsRequsetAlertRate", "DNS_REQUSET_PPS");
		UDP_DNS_MAPV3.put("dnsReplyFloodAlertRate", "DNS_REPLY_PPS");

	}
	
	static
	{
		SIP_MAPV3.put("sipAlertRate", "SIP_INVITE_PPS");
	}
	
	static
	{
		OTHER_MAPV3.put("otherFingerAlert", "OTHER_KBPS");

	}
	static{
		DESTINATION_ZONE_MAP.put("synfloodDestzoneAlertRate", "SYN_PPS");
		DESTINATION_ZONE_MAP.put("ackFloodDestzoneAlertRate", "ACK_PPS");
		DESTINATION_ZONE_MAP.put("dnsRequsetAlertRateDestzone", "DNS_REQUSET_PPS");
		DESTINATION_ZONE_MAP.put("dnsReplyFloodDestzoneAlertRate", "DNS_REPLY_PPS");
	}
	
	static{
		// Local constants, visible only inside this block; they keep the put calls below in step
		// with the NFA column aliases.
		final String SYN_PPS="SYN_PPS";
		final String SYN_KBPS="SYN_KBPS";
		final String TCPFRAG_PPS="TCPFRAG_PPS";
		final String TCPFRAG_KBPS="TCPFRAG_KBPS";
		final String ACK_PPS="ACK_PPS";
		final String ACK_KBPS="ACK_KBPS";
		final String FINRST_PPS="FINRST_PPS";
		final String FINRST_KBPS="FINRST_KBPS";
		final String UDP_PPS="UDP_PPS";
		final String UDP_KBPS="UDP_KBPS";
		final String UDPFRAG_PPS="UDPFRAG_PPS";
		final String UDPFRAG_KBPS="UDPFRAG_KBPS";
		final String DNS_REQUSET_PPS="DNS_REQUSET_PPS";
		final String DNS_REQUSET_KBPS="DNS_REQUSET_KBPS";
		final String DNS_REPLY_PPS="DNS_REPLY_PPS";
		final String DNS_REPLY_KBPS="DNS_REPLY_KBPS";
		final String HTTP_PPS="HTTP_PPS";
		final String HTTP_KBPS="HTTP_KBPS";
		final String HTTPS_PPS="HTTPS_PPS";
		final String HTTPS_KBPS="HTTPS_KBPS";
		final String SIP_INVITE_PPS="SIP_INVITE_PPS";
		final String SIP_INVITE_KBPS="SIP_INVITE_KBPS";
		final String ICMP_PPS="ICMP_PPS";
		final String ICMP_KBPS="ICMP_KBPS";
		final String OTHER_PPS="OTHER_PPS";
		final String OTHER_KBPS="OTHER_KBPS";
		final String TOTAL_PPS="TOTAL_PPS";
		final String TOTAL_KBPS="TOTAL_KBPS";
		// NFA阈值项与基线字段的对应
		NFA_MAP_V1.put("tcpSynFloodPpsThreshold", SYN_PPS);//目的TCP SYN pps
		NFA_MAP_V1.put("tcpSynFloodBpsThreshold", SYN_KBPS);//目的TCP SYN kbps
		NFA_MAP_V1.put("tcpFragmentFloodPpsThreshold", TCPFRAG_PPS);//目的TCP分片pps
		NFA_MAP_V1.put("tcpFragmentFloodBpsThreshold", TCPFRAG_KBPS);//目的TCP分片kbps
		NFA_MAP_V1.put("tcpAckFloodPpsThreshold", ACK_PPS);//目的TCP ACK pps
		NFA_MAP_V1.put("tcpAckFloodBpsThreshold", ACK_KBPS);//目的TCP ACK kbps
		NFA_MAP_V1.put("tcpRstFinFloodPpsThreshold", FINRST_PPS);//目的TCP RST&FIN pps
		NFA_MAP_V1.put("tcpRstFinFloodBpsThreshold", FINRST_KBPS);//目的TCP RST&FIN kbps
		
		NFA_MAP_V1.put("udpFloodPpsThreshold", UDP_PPS);//目的UDP流量 pps
		NFA_MAP_V1.put("udpFloodBpsThreshold", UDP_KBPS);//目的UDP流量 kbps
		
		NFA_MAP_V1.put("udpFragmentFloodPpsThreshold", UDPFRAG_PPS);//目的UDP分片pps
		NFA_MAP_V1.put("udpFragmentFloodBpsThreshold", UDPFRAG_KBPS);//目的UDP分片kbps
		
		NFA_MAP_V1.put("dnsQueryFloodPpsThreshold", DNS_REQUSET_PPS);//DNS请求pps
		NFA_MAP_V1.put("dnsQueryFloodBpsThreshold", DNS_REQUSET_KBPS);//DNS请求kbps
		
		NFA_MAP_V1.put("dnsReplyFloodPpsThreshold", DNS_REPLY_PPS);//DNS响应pps
		NFA_MAP_V1.put("dnsReplyFloodBpsThreshold", DNS_REPLY_KBPS);//DNS响应kbps
		
		NFA_MAP_V1.put("httpFloodPpsThreshold", HTTP_PPS);//HTTP pps
		NFA_MAP_V1.put("httpFloodBpsThreshold", HTTP_KBPS);//HTTP Kbps
		
		NFA_MAP_V1.put("httpsFloodPpsThreshold", HTTPS_PPS);//HTTPS pps
		NFA_MAP_V1.put("httpsFloodBpsThreshold", HTTPS_KBPS);//HTTPS Kbps
		
		NFA_MAP_V1.put("sipFloodPpsThreshold", SIP_INVITE_PPS);//SIP请求pps
		NFA_MAP_V1.put("sipFloodBpsThreshold", SIP_INVITE_KBPS);//SIP请求kbps
		
		NFA_MAP_V1.put("icmpFloodPpsThreshold", ICMP_PPS);//ICMP pps
		NFA_MAP_V1.put("icmpFloodBpsThreshold", ICMP_KBPS);//ICMP Kbps
		
		NFA_MAP_V1.put("otherFloodPpsThreshold", OTHER_PPS);//OTHER pps
		NFA_MAP_V1.put("otherFloodBpsThreshold", OTHER_KBPS);//OTHER Kbps
		
		NFA_MAP_V1.put("hostTotalPpsThreshold",TOTAL_PPS);// 所有目的 IP 的总基线 pps
		NFA_MAP_V1.put("hostTotalBpsThreshold",TOTAL_KBPS);//所有目的 IP 的总基线 kbps
		
	}
	
	
	/**
	 * BaseLineDataServiceRmiImpl的构造函数
	 * @throws RemoteException
	 *             RemoteException
	 */
	public BaseLineDataServiceRmiImpl() throws RemoteException {

	}

	/**
	 * BaseLineDataServiceRmiImpl的构造函数
	 * @param port
	 * @param csf
	 *            csf
	 * @param ssf
	 *            ssf
	 * @throws RemoteException
	 *             RemoteException
	 */
	public BaseLineDataServiceRmiImpl(int port, ClientSocketFactory csf,
			ServerSocketFactory ssf) throws RemoteException {
		// Exports the object on the given port through the supplied socket factories; the
		// no-argument constructor exports it on an anonymous port with default sockets.
		super(port, csf, ssf);
	}

	/**
	 * Returns an empty map, not an exception, for a null bean or when IpTransformer.checkIpInvaild
	 * returns false for the device IP. The device-type lookup uses the formatted IP, the same form
	 * the queries bind.
	 */
	@Override
	public Map<Long, Long> getBaselieDetail(
			BaselineDetailQueryBean detailQueryBean) throws RemoteException {
		if(null==detailQueryBean){
			LOGGER.error("input param is null.");
			return new HashMap<Long, Long>();
		}
		String devIp = detailQueryBean.getDeviceIp();
		if(!IpTransformer.checkIpInvaild(devIp)){
			LOGGER.error("deviceIp is not invalid.");
			return new HashMap<Long, Long>();
		}
		if(isNfaDevice(IpTransformer.formatIpAddress(devIp))){
			return this.queryNfaBaselineDetail(detailQueryBean);
		}
		return this.queryDDoSBaselineDetail(detailQueryBean);
	}

	/**
	 * Replaces line breaks with underscores so text taken from callers cannot start a new log
	 * line; null becomes an empty string.
	 */
	private String getcleanedMessage(String message){
		if(message == null){
			return "";
		}
		message = message.replace('\n', '_').replace('\r', '_');
		return message;
				
	}
	
	/**
	 * querys the devIp baseline detail
	 * @param detailQueryBean
	 * @return Map<TimeStamp, ValueLong>
	 */
	private Map<Long, Long> queryDDoSBaselineDetail(
			BaselineDetailQueryBean detailQueryBean) {
		// Builds the time-series query for non-NFA devices. Hourly mode returns one point per
		// stored LOG_TIME, and daily mode (table suffix "D") one point per calendar day. Keys of
		// the returned map are LOG_TIME in milliseconds.
		LOGGER.info("The detailQueryBean is "+getcleanedMessage(detailQueryBean.toString())
				+ "in getBaselieDetail");
		// The connection is taken before the column and time values are worked out and is released
		// only in the finally block below.
		Connection con = DBConnPool.getConnection();
		PreparedStatement query = null;
		ResultSet result = null;
		String device = IpTransformer.formatIpAddress(detailQueryBean.getDeviceIp());
		long zoneId = detailQueryBean.getZoneId();
		long studyId = detailQueryBean.getStudyId();
		long bizIds = detailQueryBean.getBiz();
		int devType = detailQueryBean.getDevType();

		// The destination-zone flag takes precedence over version and service type; e.g. version
		// 3, service "UDP", field "udpFloodAlertSpeed" gives UDP_KBPS.
		String filedName = detailQueryBean.getFieldName();
		String column;
		if (detailQueryBean.isIsDestinationZone())
			column = DESTINATION_ZONE_MAP.get(filedName);
		else
			column = getMap(detailQueryBean.getVersion(),detailQueryBean.getServiceType()).get(filedName);
		
		// startTime is epoch seconds; a value that does not parse leaves 0, so the range then
		// starts at the epoch. The rounding below turns e.g. 7265 into 7265 - 65 = 7200.
		String startTime = detailQueryBean.getStartTime();
		long startTimeLong = 0;
		try {
			startTimeLong = Long.parseLong(startTime);
		} catch (NumberFormatException e) {
			LOGGER.error("getBaselieDetail get startTimeLong NumberFormatException error");
		}
		//这里每个小时去一个时间点，所以对开始时间去整点
		startTimeLong -= (startTimeLong % 3600);
		
		// endTime is passed to setObject as the raw string, without parsing or rounding.
		String endTime = detailQueryBean.getEndTime();
		String tableSuffix = detailQueryBean.getTableSuffix();
		String tableName = "ATIC_BASELINE_DETAIL";
		// Maps parameter position to value. Positions come from index in the same order the
		// placeholders are appended, so a new condition needs its SQL and its put added together.
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		int index = 1;
		StringBuffer sql = new StringBuffer();
		sql.append("select LOG_TIME, ");
		// Scales the same three columns by 1000 as QUERY_COMMIX_SQL, so detail points share the
		// units of the main data.
		if ("UDP_KBPS".equals(column) || "UDPFRAG_KBPS".equals(column)
				|| "OTHER_KBPS".equals(column))
			sql.append("MAX(" + column + ")/1000 " + column);
		else 
			sql.append("MAX(" + column + ") " + column);
		sql.append(" from " + tableName + " where ZONE_ID= ? AND DEVICE_IP = ? ");
		condition.put(index++, zoneId);
		condition.put(index++, device);

		sql.append(" AND PKID = ? ");
		sql.append(" AND BIZ_ID = ? ");
		condition.put(index++, studyId);
		condition.put(index++, bizIds);

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, devType);

		sql.append(" AND LOG_TIME >= ? ");
		sql.append(" AND LOG_TIME <= ? ");
		condition.put(index++, startTimeLong);
		condition.put(index++, endTime);
		
		// Daily mode reuses the hourly text. querySql is what follows "LOG_TIME," in the select,
		// i.e. " MAX(col) col from ... LOG_TIME <= ? ". The outer query repeats that from/where
		// part, keeps rows whose value is in the set of per-day maxima from the subquery, and
		// groups by the yyyymmdd day string from FROM_UNIXTIME.
		if("D".equals(tableSuffix)){
			String querySql = sql.toString().substring(sql.toString().indexOf("LOG_TIME")+"LOG_TIME".length()+1);
			StringBuffer sbSqlQueryDay = new StringBuffer();
			sbSqlQueryDay = sbSqlQueryDay.append("select LOG_TIME,");
			if ("UDP_KBPS".equals(column) || "UDPFRAG_KBPS".equals(column)
					|| "OTHER_KBPS".equals(column))
				{
				sbSqlQueryDay.append("MAX(" + column + ")/1000 "+column+" ");
					// Subquery maxima are compared with raw column values, so the /1000 is removed
					// from the subquery only; the outer select still scales its output.
					querySql = querySql.replace(")/1000", ")");
				}else{
					sbSqlQueryDay.append("MAX(" + column + ") "+column+" ");
				}
			String querySqlFromAndWhere = querySql.substring(querySql.indexOf("from"));
			sbSqlQueryDay = sbSqlQueryDay.append(querySqlFromAndWhere).append(" and " + column + " in ").
					append("(select "+querySql).append(" GROUP BY (SELECT FROM_UNIXTIME(LOG_TIME,'%Y%m%d'))) GROUP BY (SELECT FROM_UNIXTIME(LOG_TIME,'%Y%m%d'))");
			sql = sbSqlQueryDay;
			// The subquery repeats all seven placeholders after the outer ones, so positions 8 to
			// 14 get the same values in the same order as positions 1 to 7.
			condition.put(index++, zoneId);
			condition.put(index++, device);
			condition.put(index++, studyId);
			condition.put(index++, bizIds);
			condition.put(index++, devType);
			condition.put(index++, startTimeLong);
			condition.put(index++, endTime);
		}
		else {//按小时查询的走分组条件
			// Hourly mode yields one row per distinct log_time.
			sql.append(" GROUP BY log_time ");
		}
				
		LOGGER.info("getBaselieDetail:"+getcleanedMessage(sql.toString()));
		Map<Long, Long> data = new HashMap<Long, Long>();
		try {
			LOGGER.debug(getcleanedMessage(sql.toString()));
			query = con.prepareStatement(sql.toString());
			// HashMap entry order does not matter here because each value is bound by its own
			// position key.
			Iterator iterator = condition.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Integer key = (Integer) entry.getKey();
				Object val = entry.getValue();
				query.setObject(key, val);
			}
			result = query.executeQuery();
			while (result.next()) {
				// Converts seconds to milliseconds, e.g. 7200 becomes 7200000. A NULL aggregate is
				// read as 0, and a repeated time key overwrites the earlier value.
				Long time = result.getLong("LOG_TIME") * 1000;
				Long value = result.getLong(column);
				data.put(time, value);
			}
		} catch (SQLException e) {
			// The return in the catch still runs the finally block, so the connection is released
			// and the caller gets the points read so far.
			LOGGER.error("getBaselieDetail  error", e);
			return data;
		} finally {
			// Closes the result set, statement and connection in that order.
			freeDbResource(con, query, result);
		}

		return data;
	}
	
	/**
	 * querys the devIp baseline detail
	 * 
	 * @param detailQueryBean
	 * @return Map<TimeStamp, ValueLong>
	 */
	private Map<Long, Long> queryNfaBaselineDetail(
			BaselineDetailQueryBean detailQueryBean) {
		// NFA counterpart of queryDDoSBaselineDetail: the same hourly and daily logic on
		// ATIC_BASELINE_NFA_DETAIL, with no kbps scaling.
		LOGGER.info("Start to  queryNfaBaselineDetail of "+getcleanedMessage(detailQueryBean.toString()));
		Connection con = DBConnPool.getConnection();
		PreparedStatement query = null;
		ResultSet result = null;
		Map<Integer, Object> condition = new HashMap<Integer, Object>();
		int index = 1;
		String device = IpTransformer.formatIpAddress(detailQueryBean.getDeviceIp());
		long zoneId = detailQueryBean.getZoneId();
		long bizIds = detailQueryBean.getBiz();
		int devType = detailQueryBean.getDevType();
		long studyId = detailQueryBean.getStudyId();

		String filedName = detailQueryBean.getFieldName();
		// The column comes only from NFA_MAP_V1; the bean's version, service type and
		// destination-zone flag are not consulted.
		String column=NFA_MAP_V1.get(filedName);
		String startTime = detailQueryBean.getStartTime();
		long startTimeLong = 0;
		try {
			startTimeLong = Long.parseLong(startTime);
		} catch (NumberFormatException e) {
			LOGGER.error("getBaselieDetail get startTimeLong NumberFormatException error");
		}
		//这里每个小时去一个时间点，所以对开始时间去整点
		startTimeLong -= (startTimeLong % 3600);
		
		String endTime = detailQueryBean.getEndTime();
		String tableSuffix = detailQueryBean.getTableSuffix();
		String tableName = "ATIC_BASELINE_NFA_DETAIL";
		
		StringBuffer sql = new StringBuffer();
		sql.append("select LOG_TIME, ");
		sql.append("MAX(" + column + ") " + column);
		// Placeholder order here is ZONE_ID, PKID, DEVICE_IP, BIZ_ID, DEVICE_TYPE, then the two
		// LOG_TIME bounds. This differs from the DDoS method, and the values are bound to follow
		// this text.
		sql.append(" from "+tableName+" where ZONE_ID= ? ");
		condition.put(index++, zoneId);
		
		sql.append(" AND PKID = ? ");
		condition.put(index++, studyId);
		
		sql.append(" AND DEVICE_IP = ? ");
		condition.put(index++, device);

		sql.append(" AND BIZ_ID = ? ");
		condition.put(index++, bizIds);

		sql.append(" AND DEVICE_TYPE = ? ");
		condition.put(index++, devType);

		sql.append(" AND LOG_TIME >= ? ");
		condition.put(index++, startTimeLong);
		
		sql.append(" AND LOG_TIME <= ? ");
		condition.put(index++, endTime);
		
		// Same daily rewrite as in queryDDoSBaselineDetail; without the /1000 there is nothing to
		// strip from the subquery.
		if("D".equals(tableSuffix)){
			String querySql = sql.toString().substring(sql.toString().indexOf("LOG_TIME")+"LOG_TIME".length()+1);
			StringBuffer sbSqlQueryDay = new StringBuffer();
			sbSqlQueryDay = sbSqlQueryDay.append("select LOG_TIME,");
			sbSqlQueryDay.append("MAX(" + column + ") "+column+" ");
			String querySqlFromAndWhere = querySql.substring(querySql.indexOf("from"));
			sbSqlQueryDay = sbSqlQueryDay.append(querySqlFromAndWhere).append(" and " + column + " in ").
					append("(select "+querySql).append(" GROUP BY (SELECT FROM_UNIXTIME(LOG_TIME,'%Y%m%d'))) GROUP BY (SELECT FROM_UNIXTIME(LOG_TIME,'%Y%m%d'))");
			sql = sbSqlQueryDay;
			// Second copy of the seven values for the subquery, in this method's own placeholder
			// order.
			condition.put(index++, zoneId);
			condition.put(index++, studyId);
			condition.put(index++, device);			
			condition.put(index++, bizIds);
			condition.put(index++, devType);
			condition.put(index++, startTimeLong);
			condition.put(index++, endTime);
		}
		else {
			sql.append(" GROUP BY log_time ");
		}
		
			
		LOGGER.info("queryNfaBaselineDetail:"+getcleanedMessage(sql.toString()));
		
		StringBuffer temSql = new StringBuffer(sql);
		temSql.append(""); 
		Map<Long, Long> data = new HashMap<Long, Long>();
		try {
			query = con.prepareStatement(temSql.toString());
			Iterator iterator = condition.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				Integer key = (Integer) entry.getKey();
				Object val = entry.getValue();
				query.setObject(key, val);
			}
			result = query.executeQuery();
			while (result.next()) {  
				// Same conversion as in the DDoS path: seconds become milliseconds and NULL is
				// read as 0.
				Long time = result.getLong("LOG_TIME") * 1000;
				Long value = result.getLong(column);
				data.put(time, value);
			}
		} catch (SQLException e) {
			// As above, the finally block still releases the connection and the points read so far
			// are returned.
			LOGGER.error("queryNfaBaselineDetail  error", e);
			return data;
		} finally {
			freeDbResource(con, query, result);
		}
		
		return data;

	}

	/**
	 * Routes on the real device IP rather than getDeviceIp; a null bean or an IP rejected by
	 * checkIpInvaild gives an empty list.
	 */
	@Override
	public List<BaselineMetaData> getBaselieMataData(BaseLineQueryBean queryBean)
			throws RemoteException {
		if(null == queryBean){
			LOGGER.error("input param is null.");
			return new ArrayList<BaselineMetaData>();
		}
		LOGGER.info("queryBean="+queryBean.toString());
		String devIp = queryBean.getRealDevIp();
		if(!IpTransformer.checkIpInvaild(devIp)){
			LOGGER.error("deviceIp is not invalid.");
			return new ArrayList<BaselineMetaData>();
		}
		if(isNfaDevice(IpTransformer.formatIpAddress(devIp))){ 
			return this.queryNfaMainData(queryBean);
		}
		return queryDDoSMainData(queryBean);
	}	

	/**
	 * 查询防火墙（DDoS）基线主数据
	 * @param queryBean
	 * @return
	 */
	public List<BaselineMetaData> queryDDoSMainData(
			BaseLineQueryBean queryBean) {
		// Reads the main baseline row and, when it yields no positive value, falls back to the
		// newest non-alert detail snapshot. One connection serves all three statements and is
		// returned only in the finally block.
		List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
		Connection con = DBConnPool.getConnection();
		PreparedStatement query = null;
		// The destination-zone flag overrides version and service type here too, as in the detail
		// path.
		Map<String, String> rateMap = 
			queryBean.isIsDestinationZone()?DESTINATION_ZONE_MAP:this.getMap(queryBean.getVersion(),queryBean.getServiceType());
		ResultSet rs = null;
		try {
			query = con.prepareStatement(QUERY_COMMIX_SQL);
			query.setLong(1, queryBean.getStudyId());
			query.setLong(2, queryBean.getRealBiz());
			query.setLong(3, queryBean.getRealZoneId());
			query.setLong(4, queryBean.getRealDevType());
			query.setString(5, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
			query.setInt(6, queryBean.getDirection());
			
			// Logs the keys and columns in use, each followed by a comma.
			if(null!=rateMap){
				StringBuilder sbKey = new StringBuilder();
				StringBuilder sbValue = new StringBuilder();
				for(Map.Entry<String, String> enry:rateMap.entrySet()){
					sbKey = sbKey.append(enry.getKey()+",");
					sbValue = sbValue.append(enry.getValue()+",");
				}
				LOGGER.info("rateMap key is "+getcleanedMessage(sbKey.toString()));
				LOGGER.info("rateMap value is "+getcleanedMessage(sbValue.toString()));
			}
			
			LOGGER.info("query.");
			rs = query.executeQuery();
			// Each row becomes one record per map entry with a positive value.
			if(null!=rateMap){
				while (rs.next()) {
					List<BaselineMetaData> data= this.initMetaDataMap(rs,rateMap,queryBean);
					result.addAll(data);
				}
			}
			// Closes the first statement and result set but keeps the connection open for the
			// fallback queries.
			freeDbResource(null, query, rs);
			// Empty here means no positive value for any mapped column. QUERY_COMMIX_SQL returns
			// its single row with NULL aggregates when nothing matches, and NULL reads as 0, so
			// this branch covers both missing and all-zero data.
			if(result.isEmpty()){
				query = con.prepareStatement(QUERY_MAX_LOG_TIME_SQL);
				
				query.setLong(1, queryBean.getStudyId());
				query.setLong(2, queryBean.getRealBiz());
				query.setLong(3, queryBean.getRealZoneId());
				query.setString(4, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
				query.setInt(5, queryBean.getDirection());
				LOGGER.info("query.");
				rs = query.executeQuery();
				int logtime = 0;
				// The max-time query also aggregates without GROUP BY, so this branch is entered
				// even when nothing matches; getInt then reads the NULL as 0 and the detail query
				// looks up LOG_TIME 0.
				if(rs.next()){
					logtime = rs.getInt(1);
					// Frees the time query before the same variables are reused for the detail
					// statement.
					freeDbResource(null, query, rs);
					query = con.prepareStatement(QUERY_BASE_LINE_DATAIL_SQL);
					query.setLong(1, queryBean.getStudyId());
					query.setLong(2, queryBean.getRealBiz());
					query.setLong(3, queryBean.getRealZoneId());
					query.setLong(4, queryBean.getRealDevType());
					query.setString(5, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
					query.setInt(6, logtime);
					query.setInt(7, queryBean.getDirection());
					LOGGER.info("query.");
					rs = query.executeQuery();
					if(null!=rateMap){
						while (rs.next()) {
							List<BaselineMetaData> data= this.initMetaDataMap(rs,rateMap,queryBean);
							result.addAll(data);
						}
					}
				}
			}
		} catch (SQLException e) {
			LOGGER.error("queryCommixDate error!", e);
			return result;
		} finally {
			// Closes whatever statement and result set were assigned last, plus the connection;
			// closing an already closed JDBC statement or result set has no effect.
			freeDbResource(con, query, rs);
		}
		return result;
	}
	
	/**
	 *  查询NFA设备的基线主数据信息
	 * @param queryBean
	 * @return
	 */
	private List<BaselineMetaData> queryNfaMainData(
			BaseLineQueryBean queryBean) {
		// Same two-step lookup as queryDDoSMainData, run on the NFA tables with NFA_MAP_V1 as the
		// only map.
		List<BaselineMetaData> result = new ArrayList<BaselineMetaData>();
		Connection con = DBConnPool.getConnection();
		PreparedStatement query = null;
		Map<String, String> rateMap = NFA_MAP_V1;
		ResultSet rs = null;
		try {
			query = con.prepareStatement(QUERY_NFA_MAIN_DATA_SQL);
			query.setLong(1, queryBean.getStudyId());
			query.setLong(2, queryBean.getRealBiz());
			query.setLong(3, queryBean.getRealZoneId());
			query.setLong(4, queryBean.getRealDevType());
			query.setString(5, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
			query.setInt(6, queryBean.getDirection());
			rs = query.executeQuery();
			while (rs.next()) {
				List<BaselineMetaData> data = this.initMetaDataMap(rs, rateMap,
						queryBean);
				result.addAll(data);
			}
			LOGGER.info("query NFA main data. result.size="+result.size());
			// Keeps the connection open for the fallback queries.
			freeDbResource(null, query, rs);
			if(result.isEmpty()){
				query = con.prepareStatement(QUERY_NFA_MAX_LOG_TIME_SQL);
				query.setLong(1, queryBean.getStudyId());
				query.setLong(2, queryBean.getRealBiz());
				query.setLong(3, queryBean.getRealZoneId());
				query.setString(4, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
				query.setInt(5, queryBean.getDirection());
				LOGGER.info("query nfa max log time. ");
				rs = query.executeQuery();
				int logtime = 0;
				// As in the DDoS path, the aggregate always yields a row, so when nothing matches,
				// logtime is 0.
				if(rs.next()){
					logtime = rs.getInt(1);
					freeDbResource(null, query, rs);
					query = con.prepareStatement(QUERY_NFA_LAST_DETAIL_SQL);
					query.setLong(1, queryBean.getStudyId());
					query.setLong(2, queryBean.getRealBiz());
					query.setLong(3, queryBean.getRealZoneId());
					query.setLong(4, queryBean.getRealDevType());
					query.setString(5, IpTransformer.formatIpAddress(queryBean.getRealDevIp()));
					query.setInt(6, logtime);
					query.setInt(7, queryBean.getDirection());
					LOGGER.info("query nfa last detail data.");
					rs = query.executeQuery();
					while (rs.next()) {
						List<BaselineMetaData> data= this.initMetaDataMap(rs,rateMap,queryBean);
						result.addAll(data);
					}
					LOGGER.info("query NFA main data end. result.size="+result.size());
				}				
			}
		} catch (SQLException e) {
			LOGGER.error("queryCommixDate error!", e);
			return result;
		} finally {
			// Releases the connection together with the last statement and result set.
			freeDbResource(con, query, rs);
		}
		
		return result;
	}
	
	/**
	 * ddos 的基线
	 * @param version
	 * @param serviceType
	 * @return
	 */
	private Map<String, String> getMap(int version,String serviceType){
		// Only versions 3 and 4 look at serviceType, and they use exact, case-sensitive names.
		// E.g. version 4 with "UDP" gives UDP_MAPV3, version 4 with "udp" gives DEFAULT_MAPV3, and
		// version 1 with "UDP" gives DEFAULT_MAPV1. No branch returns null.
		if(version ==3|| version ==4){
			if("TCP".equals(serviceType))
				return TCP_MAPV3;
			
			if("TCP_DNS".equals(serviceType))
				return TCP_DNS_MAPV3;
			
			if("UDP".equals(serviceType))
				return UDP_MAPV3;
			
			if("HTTP".equals(serviceType))
				return HTTP_MAPV3;
			
			if("HTTPS".equals(serviceType))
				return HTTPS_MAPV3;
			
			if("UDP_DNS".equals(serviceType))
				return UDP_DNS_MAPV3;
			
			if("SIP".equals(serviceType))
				return SIP_MAPV3;
			
			// Matched in mixed case, unlike the other upper-case names.
			if("Other".equals(serviceType))
				return OTHER_MAPV3;	
			
			return DEFAULT_MAPV3;
			
		}
		else
			return DEFAULT_MAPV1;
	}

	/**
	 * 将基线主数据转化成key-value
	 * @param result 结果集
	 * @param initMap 转化的key和value对应的map
	 * @param queryBean 查询的数据Bean
	 * @return
	 * @throws SQLException
	 */
	protected List<BaselineMetaData> initMetaDataMap(ResultSet result,Map<String, String> initMap,BaseLineQueryBean queryBean) throws SQLException {
		// Turns the current row of result into one BaselineMetaData per map entry whose column
		// holds a positive value; the caller advances the cursor. Device IP, service id and type,
		// zone id and direction come from queryBean, while BIZ_ID, DEVICE_TYPE and ZONE_ID come
		// from the row. E.g. with TCP_MAPV3 and a row holding SYN_PPS 1200 and every other mapped
		// column 0, the list holds one record: key synfloodAlertRate, value 1200. List order
		// follows the map's iteration order.
		List<BaselineMetaData> list = new ArrayList<BaselineMetaData>();
		long bizId = result.getLong("BIZ_ID");
		int devType = result.getInt("DEVICE_TYPE");
		long zoneId = result.getLong("ZONE_ID");
		Iterator<Map.Entry<String, String>> itor = initMap.entrySet().iterator();
		while(itor.hasNext()){
			Map.Entry<String,String> entry = itor.next();
			String key = entry.getKey();
			String value = entry.getValue();
			// Reading by alias throws SQLException if the column is not in the select list; NULL
			// reads as 0.
			long limit = result.getLong(value);
			// Zero, negative and NULL values produce no record.
			if(limit > 0){
				BaselineMetaData metaData = new BaselineMetaData();
				metaData.setDeviceIp(queryBean.getDeviceIp());
				metaData.setServiceId(queryBean.getBiz());
				metaData.setServiceType(queryBean.getServiceType());
				metaData.setZoneId(queryBean.getZoneId());
				metaData.setDirection(queryBean.getDirection());
				metaData.setKey(key);
				metaData.setValue(limit);
				metaData.setRealBizId(bizId);
				metaData.setRealDevType(devType);
				metaData.setReadDevIp(queryBean.getRealDevIp());
				metaData.setRealZoneId(zoneId);
				list.add(metaData);
			}
		}
		return list;
	}

	/**
	 * 释放 连接 以及结果集
	 * @param con
	 * @param stmt
	 * @param result
	 */
	protected static void freeDbResource(Connection con, Statement stmt, ResultSet result) {
		// Each close has its own try, so a failure on one resource is logged and the others are
		// still closed; any argument may be null.
		if (null != result) {
			try {
				result.close();
			} catch (SQLException e) {
				LOGGER.error("result.close() is error");
			}
		}

		try {
			if (null != stmt) {
				stmt.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close statement error");
		}

		try {
			if (null != con) {
				// Auto-commit is set back to true before closing; if that call throws, close is
				// not reached in this block and only the error is logged.
				con.setAutoCommit(true);
				con.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close connection error");
		}
	}
	/**
	 * 释放 连接  
	 * @param con
	 * @param stmt
	 */
	protected static void freeDbResource(Connection con, Statement stmt){
		// Same steps as the three-argument overload, for callers that have no result set.
		try {
			if (null != stmt) {
				stmt.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close statement error");
		}

		try {
			if (null != con) {
				con.setAutoCommit(true);
				con.close();
			}
		} catch (SQLException e) {
			LOGGER.error("when close connection error");
		}
	}

	/**
	 * A null task gives false without calling the handler; otherwise the handler's result is
	 * returned unchanged.
	 */
	@Override
	public boolean modifyBaseLineTask(BaseLineTask task) {
		if(null==task){
			LOGGER.error("input param is null");
			return false;
		}
		return BaselineFlowSumHandler.getInstance().modifyBaseLineTask(task);
	}

	/**
	 * 判断设备是否为NFA设备（设备类型5）
	 * @param devIp
	 * @return
	 */
	private boolean isNfaDevice(String devIp){
		// A new DBDevice is created for each check, so every remote read costs one device lookup
		// first. A missing device, or any type other than 5, counts as non-NFA.
		DBDevice devDb = new DBDevice();
		DeviceObj devObj = devDb.query(devIp);
		if(null!=devObj && 5==devObj.getDeviceType()){
			return true;
		}
		return false;
	}
}
