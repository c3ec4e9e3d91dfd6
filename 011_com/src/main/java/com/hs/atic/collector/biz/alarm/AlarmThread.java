/*
 * Collects alarm state from event-processing code and delivers it in batches to five remote
 * services, using one background loop. Producer methods are synchronized on the singleton. They
 * append to per-kind pending collections, maintain the per-IP alarm map and the per-device 70 s
 * flow snapshot, and queue syslog lines on SyslogThread. IP alarms whose diversion action is a
 * blackhole or divert kind go to the two DivertAlarmThread instances instead of the local notify
 * set. The run loop calls sendAlarm, which first (re)acquires every service, then swaps each
 * pending collection for an empty one under the lock and sends the swapped batches outside it. On
 * a send failure the services are dropped for re-lookup, unsent items are merged back and the loop
 * slows to the failure pause.
 */
package com.hs.atic.collector.biz.alarm;

import com.hs.atic.collector.biz.event.nfa.NfaAttackSrcFlow;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.IntelligentDefense.IntelligentDefenseThread;
import com.hs.atic.collector.entity.alarm.AbnormalAlarmEntity;
import com.hs.atic.collector.entity.alarm.CleanPcapAlarmEntity;
import com.hs.atic.collector.entity.alarm.CycleAlarmEntity;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.entity.alarm.DiskSpaceAlarmEntity;
import com.hs.atic.collector.entity.alarm.DnsDefendAlarmEntity;
import com.hs.atic.collector.entity.alarm.DropLogAlarmEntity;
import com.hs.atic.collector.entity.alarm.DynBlistAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpAlarmEntity;
import com.hs.atic.collector.entity.alarm.IpFlowInfo;
import com.hs.atic.collector.entity.alarm.IpInfoKey;
import com.hs.atic.collector.entity.alarm.MemoryAlarmEntity;
import com.hs.atic.collector.entity.blackhole.ConfigBlackholeNpEntity;
import com.hs.atic.collector.entity.event.DnsDefendEvent;
import com.hs.atic.collector.entity.event.Event;
import com.hs.atic.collector.entity.event.EventIdentifier;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.entity.event.FirstPageEvent;
import com.hs.atic.collector.entity.event.InFlowEvent;
import com.hs.atic.collector.entity.event.SysLog;
import com.hs.atic.collector.entity.event.TcpBizFlowEvent;
import com.hs.atic.collector.entity.event.ZoneBlackListEvent;
import com.hs.atic.collector.util.AttackTypeConstants;
import com.hs.atic.collector.util.BlackHoleNpCommandUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.FaultSeverityRuleUtil;
import com.hs.atic.collector.util.FilterNameUtil;
import com.huawei.secsyslog.IpTransformer;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.SyslogServerUtil;
import com.hs.atic.collector.util.ZoneUitl;
import com.hs.atic.rmi.IpStateService;
import com.hs.atic.rmi.PacketNotifyAlarmService;
import com.hs.atic.rmi.StreamMonitorAlarmHandlerService;
import com.hs.atic.rmi.StreamMonitorAlarmInfo;
import com.hs.atic.rmi.ZoneNotifyAlarmService;
import com.hs.atic.sdk.bis.form.ConfigBlackholeNpForm;
import com.hs.atic.sdk.bis.model.FaultSeverityRule;
import com.hs.atic.syslog.entity.SyslogServerEntity;
import com.huawei.atic.rmi.SecneNotifyAlarmService;
import com.huawei.secsyslog.SyslogClientAbstrat;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

/**
 * 
 * 负责告警信息整理, 同时负责远程方法<br>
 * 调用secneAlarmService,zoneAlarmService
 */
public final class AlarmThread extends Thread {
	/**
	 * 安全事件告警级别: 无
	 */
	private static final int FAULT_SEVERITY_NONE = 0;

	/**
	 * 安全事件告警动作: 导流
	 */
	private static final int FAULT_ACTION_DIVERT = 1;
	
	/**
	 * 安全事件告警动作: 联动导流
	 */
	private static final int FAULT_ACTION_DIVERT_LINKAGE = 2;

	/**
	 * 安全事件告警动作: 黑洞
	 */
	private static final int FAULT_ACTION_BLACKHOLE = 3;

	/**
	 * 安全事件告警动作: 自动黑洞
	 */
	private static final int FAULT_ACTION_BLACKHOLE_API = 4;

	/**
	 * 安全事件告警动作: 出口导流(与出口联动)
	 */
	private static final int FAULT_ACTION_OUTBOUND_DIVERT = 5;

	/**
	 * 安全事件告警动作: 黑洞接口板
	 */
	private static final int FAULT_ACTION_BLACKHOLE_INTERFACE_BOARD = 6;

	/**
	 * 安全事件告警动作: 结束导流
	 */
	private static final int FAULT_ACTION_STOP_DIVERT = 9;
	
	/**
	 * 安全事件告警动作：出口结束导流（结束出口联动）
	 */
	private static final int FAULT_ACTION_OUTBOUND_STOP_DIVERT = 98;

	/**
	 * 安全事件告警动作: NP板黑洞,只用于ip
	 */
	private static final int FAULT_ACTION_SECOND_BLACKHOLE = 99;

	/**
	 * RMI lookup names passed to CommonUtil.retreiveAticRmiService by the getters below, one for
	 * each remote service field.
	 */
	private static final String SECNE_SERVICE_NAME = "SecneNotifyAlarmService";

	private static final String ZONE_SERVICE_NAME = "ZoneNotifyAlarmService";

	private static final String SERVICE_NAME_PACKET = "PacketNotifyAlarmService";

	private static final String SERVICE_NAME_IPSTATE = "IpStateService";

	/**
	 * 流监控远程服务名.
	 */
	private static final String SERVICE_NAME_STREAM_MONITOR = "StreamMonitorAlarmHandlerService";

	/**
	 * 集群模式所对应的字符串
	 */
	private static final String[] DEVICE_TYPE = new String[] { "CLEAN", "DETECT" };
	
	private static final int CHECKED_FLAG = 1;

	/**
	 * Cap on the number of distinct keys in ipAlarmMap; addAbnormalAlarmStart refuses to create
	 * entries beyond it. Static, and overwritten by initSysConfig from the AlarmSizeLimit event
	 * property; it stays 10000 when that property cannot be parsed.
	 */
	private static int alarmSizeLimit = 10000;
	
	/**
	 * Eagerly created singleton; the private constructor runs initSysConfig during class
	 * initialization, so the config and host-name reads happen when the class is first used.
	 */
	private static AlarmThread instance = new AlarmThread();
	
	/**
	 * 用于存储70秒ip流量信息的map
	 */
	private Map<String, Map<IpInfoKey, IpFlowInfo>> ipFlow70secMap = new ConcurrentHashMap<String, Map<IpInfoKey, IpFlowInfo>>();
	
	/**
	 * 用于存储告警的ip信息
	 */
	private Map<IpInfoKey, IpAlarmEntity> ipAlarmMap = new ConcurrentHashMap<IpInfoKey, IpAlarmEntity>();

	/**
	 * 需要通知的ip set
	 */
	private Set<IpInfoKey> waitNotifyIpSet = Collections.synchronizedSet(new HashSet<IpInfoKey>());

	/**
	 * Pending batches, one per alarm kind. Each is filled only by synchronized add methods and
	 * replaced whole by sendAlarm, so the references change over time; read them through the field
	 * while holding this object's lock, never from a cached reference.
	 */
	private List<DynBlistAlarmEntity> dynBlistAlarmEntityList = new ArrayList<DynBlistAlarmEntity>();
	
	private List<CleanPcapAlarmEntity> cleanPcapAlarmList = new ArrayList<CleanPcapAlarmEntity>();

	private List<DnsDefendAlarmEntity> dnsDefendAlarmList = new ArrayList<DnsDefendAlarmEntity>();
	
	private List<DbTableAlarmEntity> dbTableAlarmList = new ArrayList<DbTableAlarmEntity>();
	
	/**
	 * Lower-cased names of database tables whose latest reported alarm is active. sendAlarm never
	 * swaps or clears it, so isTableAlarm always sees current state rather than a pending batch.
	 */
	private Set<String> dbTableSet = new HashSet<String>();
	
	private List<DiskSpaceAlarmEntity> diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();

	private List<CycleAlarmEntity> cycleAlarmList = new ArrayList<CycleAlarmEntity>();
	
	private List<MemoryAlarmEntity> memoryAlarmList = new ArrayList<MemoryAlarmEntity>();

	private List<DropLogAlarmEntity> dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();

	/**
	 * NP blackhole commands produced by the severity decisions in addAbnormalAlarmStart and
	 * refreshAlarmSeverity, forwarded in batches to IpStateService.
	 */
	private List<ConfigBlackholeNpEntity> blackHoleNpList = new ArrayList<ConfigBlackholeNpEntity>();
	
	/**
	 * 上报流监控实例
	 */
	private List<StreamMonitorAlarmInfo> streamMonitorAlarmList = new ArrayList<StreamMonitorAlarmInfo>();

	/**
	 * 线程sleep时间
	 */
	private long sleepTime = 100;

	/**
	 * 线程sleep时间
	 */
	private long sleep = sleepTime;

	/**
	 * 获取远程服务失败后的sleep时间
	 */
	private long failureSleepTime = 10000;

	/**
	 * Lookup attempts each service getter makes per call. Each failed attempt is followed by a
	 * failureSleepTime pause, so one getter can block the alarm loop for up to 5 x 10 s = 50 s.
	 */
	private int loopCount = 5;

	private Logger logger = LogManager.getInstance().getAlarmLog();

	/**
	 * 本机ip
	 */
	private String collectorIp = "0.0.0.0";

	/**
	 * Remote proxies. Null means not yet looked up or dropped after a send failure, and the
	 * matching getter then retries the lookup in the next sendAlarm round.
	 */
	private SecneNotifyAlarmService secneNotifyAlarmService;

	private ZoneNotifyAlarmService zoneNotifyAlarmService;

	private PacketNotifyAlarmService packetNotifyAlarmService;
	
	private IpStateService ipStateService;

	/**
	 * 流监控服务.
	 */
	private StreamMonitorAlarmHandlerService streamMonitorAlarmService;
	
	/**
	 * Shared syslog dispatcher; its client map decides which syslog servers receive the lines
	 * built in this class.
	 */
	private SyslogThread syslogThread = SyslogThread.getInstance();
	
	/**
	 * Downstream threads for alarms with blackhole or divert actions. They are set from outside
	 * through the setters and must be non-null before addWaitNofitySetToThread routes any IP
	 * alarm.
	 */
	private DivertAlarmThread blackholeAlarmThread;
	
	private DivertAlarmThread divertAlarmThread;
	
	/**
	 * May return null before the first successful lookup or after a failed send round.
	 */
	public SecneNotifyAlarmService getSecneNotifyAlarmService() {
		return secneNotifyAlarmService;
	}

	public void setSecneNotifyAlarmService(SecneNotifyAlarmService secneNotifyAlarmService) {
		this.secneNotifyAlarmService = secneNotifyAlarmService;
	}

	public ZoneNotifyAlarmService getZoneNotifyAlarmService() {
		return zoneNotifyAlarmService;
	}

	public void setZoneNotifyAlarmService(ZoneNotifyAlarmService zoneNotifyAlarmService) {
		this.zoneNotifyAlarmService = zoneNotifyAlarmService;
	}

	/**
	 * Private so only the static instance exists; a failed configuration read is logged here once
	 * and the defaults stay.
	 */
	private AlarmThread() {
		this.setName("AlarmThread");
		initSysConfig();

	}

	public static AlarmThread getInstance() {
		return instance;
	}

	/**
	 * Reads the alarm size limit and the host name the JVM advertises for RMI. An unparsable or
	 * absent AlarmSizeLimit throws a RuntimeException that is caught, leaving the previous limit.
	 * An unset java.rmi.server.hostname does not throw; it leaves collectorIp null.
	 */
	public void initSysConfig() {
		try {
			setAlarmSizeLimit(Integer.parseInt(EventUtil.getEventConfigProperty("AlarmSizeLimit")));
			logger.info("AlarmSizeLimit :" + alarmSizeLimit);
		} catch (RuntimeException e2) {
			logger.error("read alarm file error!");
		}

		try {
			collectorIp = System.getProperty("java.rmi.server.hostname");
			logger.info("CollectorIp :" + collectorIp);
		} catch (RuntimeException e2) {
			logger.error("get collectorIp error!");
		}
		
		// The returned instance is discarded; the call only makes SyslogServerUtil obtain its
		// singleton during this setup.
		SyslogServerUtil.getInstance();

	}

	/**
	 * Endless delivery loop: one sendAlarm per pass, then a pause of sleep ms. The getters set
	 * sleep to 100 after a successful lookup, and sendAlarm raises it to failureSleepTime on
	 * failure. An interrupt is only logged, so interrupting the thread does not stop it.
	 */
	public void run() {
		while (true) {
			
			sendAlarm();

			try {
				Thread.sleep(sleep);
			} catch (InterruptedException e) {
				logger.error("InterruptedException error", e);
			}
		}
	}

	/**
	 * One delivery round. The || chain short-circuits, so once a service cannot be obtained the
	 * later getters are not tried this round. A missing service skips delivery and slows the loop,
	 * while all pending data stays queued.
	 */
	private void sendAlarm() {
		if (null == getSecneAlarmService() ||null == getZoneAlarmService() || null == getPacketAlarmService()
				|| null == getIpStateService() || null == getStreamMonitorAlarmService()) {
			sleep = failureSleepTime;
			logger.info("set sleep=" + sleep + ", when getAlarmService() is null.");			
			return;
		}

		Set<IpInfoKey> waitNotifyIpSetTemp = null;
		List<DynBlistAlarmEntity> dynBlistAlarmEntityListTemp = null;
		List<CleanPcapAlarmEntity> cleanPcapAlarmListTemp = null;
		List<DnsDefendAlarmEntity> dnsDefendAlarmListTemp = null;
		List<DbTableAlarmEntity> dbTableAlarmListTemp = null;
		List<DiskSpaceAlarmEntity> diskSpaceAlarmListTemp = null;
		List<ConfigBlackholeNpEntity> blackHoleNpListTemp = null;
		List<CycleAlarmEntity> cycleAlarmListTemp = null;
		List<MemoryAlarmEntity> memoryAlarmListTemp = null;
		List<DropLogAlarmEntity> dropLogAlarmListTemp = null;
		List<StreamMonitorAlarmInfo> streamMonitorAlarmListTemp = null;

		// Swap each pending collection for a fresh empty one while holding the lock. Producers
		// then keep adding to the new collections while the slow remote calls below run without
		// the lock, and the swapped references belong to this round alone.
		synchronized (this) {
			waitNotifyIpSetTemp = waitNotifyIpSet;
			waitNotifyIpSet = new HashSet<IpInfoKey>();

			dynBlistAlarmEntityListTemp = dynBlistAlarmEntityList;
			dynBlistAlarmEntityList = new ArrayList<DynBlistAlarmEntity>();

			cleanPcapAlarmListTemp = cleanPcapAlarmList;
			cleanPcapAlarmList = new ArrayList<CleanPcapAlarmEntity>();

			dnsDefendAlarmListTemp = dnsDefendAlarmList;
			dnsDefendAlarmList = new ArrayList<DnsDefendAlarmEntity>();
			
			dbTableAlarmListTemp = dbTableAlarmList;
			dbTableAlarmList = new ArrayList<DbTableAlarmEntity>();
			
			diskSpaceAlarmListTemp = diskSpaceAlarmList;
			diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();
			
			blackHoleNpListTemp = blackHoleNpList;
			blackHoleNpList = new ArrayList<ConfigBlackholeNpEntity>();

			cycleAlarmListTemp = cycleAlarmList;
			cycleAlarmList = new ArrayList<CycleAlarmEntity>();
			
			memoryAlarmListTemp = memoryAlarmList;
			memoryAlarmList = new ArrayList<MemoryAlarmEntity>();
			
			dropLogAlarmListTemp = dropLogAlarmList;
			dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();
			
			streamMonitorAlarmListTemp = streamMonitorAlarmList;
			streamMonitorAlarmList = new ArrayList<StreamMonitorAlarmInfo>();
		}

		// Each batch below is cleared right after its remote call returns. If a later call throws,
		// the catch block merges back only what is still in the temporary collections, so batches
		// already delivered are not sent twice.
		try {
			if (!waitNotifyIpSetTemp.isEmpty()) {
				List<IpAlarmEntity> alarmList = new ArrayList<IpAlarmEntity>();

				// The set holds only keys; each entity is read from ipAlarmMap at send time, so
				// updates made after queueing are included. Keys whose entry was already removed
				// are skipped.
				for (IpInfoKey ipInfoKey : waitNotifyIpSetTemp) {

					IpAlarmEntity ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
					if (ipAlarmEntity != null) {
						alarmList.add(ipAlarmEntity);
					}
				}

				logger.info("Start notify alert, alarmList size=" + alarmList.size());
				
				for (IpAlarmEntity alarm : alarmList) {
					logger.info("notify alert, alarm="+alarm.toString());
				}

				zoneNotifyAlarmService.notifyAlert(alarmList);

				// Must follow notifyAlert, because it may remove ended alarms from ipAlarmMap.
				modifyIpAlarmState(alarmList);
				waitNotifyIpSetTemp.clear();
			}
			
			if (!dynBlistAlarmEntityListTemp.isEmpty()) {
				
				dynBlistAlarmEntityListTemp.clear();
			}

			if (!cleanPcapAlarmListTemp.isEmpty()) {

				packetNotifyAlarmService.notifyPcapFileCleaned(cleanPcapAlarmListTemp);
				cleanPcapAlarmListTemp.clear();
			}

			if (!dnsDefendAlarmListTemp.isEmpty()) {

				zoneNotifyAlarmService.notifyDnsDefendAlert(dnsDefendAlarmListTemp);
				dnsDefendAlarmListTemp.clear();
			}
			
			if(!dbTableAlarmListTemp.isEmpty()){
				secneNotifyAlarmService.notifyDbTableAlert(dbTableAlarmListTemp);
				dbTableAlarmListTemp.clear();
			}
			
			if(!diskSpaceAlarmListTemp.isEmpty()){
				secneNotifyAlarmService.notifyDiskSpaceAlert(diskSpaceAlarmListTemp);
				diskSpaceAlarmListTemp.clear();
			}
			
			// Each NP command is logged before the batch goes to IpStateService.
			if(!blackHoleNpListTemp.isEmpty()){
				
				for (ConfigBlackholeNpEntity npEntity:blackHoleNpListTemp) {
					logger.info("ConfigBlackholeNpEntity, npEntity=" + npEntity.toString());
				}
				ipStateService.notifyBlackHoleNpCommend(blackHoleNpListTemp);
				blackHoleNpListTemp.clear();
			}

			if(!cycleAlarmListTemp.isEmpty()){
				secneNotifyAlarmService.notifyCycleAlert(cycleAlarmListTemp);
				cycleAlarmListTemp.clear();
			}

			if(!memoryAlarmListTemp.isEmpty()){
				secneNotifyAlarmService.notifyMemoryAlert(memoryAlarmListTemp);
				memoryAlarmListTemp.clear();
			}
			
			if(!dropLogAlarmListTemp.isEmpty()){
				secneNotifyAlarmService.notifyDropLogAlert(dropLogAlarmListTemp);
				dropLogAlarmListTemp.clear();
			}
			
			/**
			 * 流监控告警推送.
			 */
			if (!streamMonitorAlarmListTemp.isEmpty()){
				logger.info("notiry streamMonitorAlarm size=" + streamMonitorAlarmListTemp.size());
				
				for (StreamMonitorAlarmInfo alarmTemp : streamMonitorAlarmListTemp) {
					logger.debug("notiry streamMonitorAlarm" + alarmTemp.toString());
				}
				
				streamMonitorAlarmService.streamMonitorAlarm(streamMonitorAlarmListTemp);
				streamMonitorAlarmListTemp.clear();
			}

		} 
		catch (Exception e) {

			secneNotifyAlarmService = null;
			zoneNotifyAlarmService = null;
			packetNotifyAlarmService = null;
			ipStateService = null;
			streamMonitorAlarmService = null;
			
			synchronized (this) {
				// Keys go back into a set, so a key that was queued again during the failed round
				// is stored only once.
				waitNotifyIpSet.addAll(waitNotifyIpSetTemp);

				dynBlistAlarmEntityList.addAll(dynBlistAlarmEntityListTemp);
				
				cleanPcapAlarmList.addAll(cleanPcapAlarmListTemp);

				dnsDefendAlarmList.addAll(dnsDefendAlarmListTemp);
				
				dbTableAlarmList.addAll(dbTableAlarmListTemp);
				
				diskSpaceAlarmList.addAll(diskSpaceAlarmListTemp);
				
				blackHoleNpList.addAll(blackHoleNpListTemp);

				cycleAlarmList.addAll(cycleAlarmListTemp);
				
				memoryAlarmList.addAll(memoryAlarmListTemp);

				dropLogAlarmList.addAll(dropLogAlarmListTemp);
				
				streamMonitorAlarmList.addAll(streamMonitorAlarmListTemp);

				waitNotifyIpSetTemp.clear();

				dynBlistAlarmEntityListTemp.clear();
				
				cleanPcapAlarmListTemp.clear();

				dnsDefendAlarmListTemp.clear();
				
				dbTableAlarmListTemp.clear();
				
				diskSpaceAlarmListTemp.clear();
				
				blackHoleNpListTemp.clear();

				cycleAlarmListTemp.clear();
				
				memoryAlarmListTemp.clear();
				
				dropLogAlarmListTemp.clear();
				
				streamMonitorAlarmListTemp.clear();
			}

			logger.error("sendAlarm error!", e);
			// Overrides the 100 ms pause until a getter next performs a successful lookup, which
			// happens in the next round because all proxies were just nulled.
			sleep = failureSleepTime;
		}

	}

	/**
	 * Runs after a successful notifyAlert for the IP alarms just sent. An entry queued again into
	 * waitNotifyIpSet since the swap is left alone, so its next notification still finds it.
	 * Otherwise an alarm that is no longer active loses its diverted flag and is removed from
	 * ipAlarmMap, and an active one has its ended abnormal entries cleared by clearEndAbnolmal.
	 */
	private synchronized void modifyIpAlarmState(List<IpAlarmEntity> alarmList) {

		for (IpAlarmEntity ipAlarmEntity : alarmList) {

			// Only action value 1 marks the entity as diverted; no other action sets the flag
			// here.
			if(ipAlarmEntity.getDiversionAction() == FAULT_ACTION_DIVERT)
				ipAlarmEntity.setDiverted(true);

			// The key is rebuilt from the entity's own fields so it can be looked up in the
			// current pending set and in ipAlarmMap; no location id is set on it.
			IpInfoKey ipInfoKey = new IpInfoKey();
			ipInfoKey.setZoneIp(ipAlarmEntity.getZoneIp());
			ipInfoKey.setDeviceIp(ipAlarmEntity.getDeviceIp());
			ipInfoKey.setDirection(ipAlarmEntity.getDirection());
			ipInfoKey.setDeviceType(ipAlarmEntity.getDeviceType());
			ipInfoKey.setZoneId(ipAlarmEntity.getZoneId());

			
			if (!waitNotifyIpSet.contains(ipInfoKey)) {

				if (!ipAlarmEntity.isIsAlarm()) {

					ipAlarmEntity.setDiverted(false);
					ipAlarmMap.remove(ipInfoKey);
					logger.info("remove from ipAlarmMap of " + ipInfoKey.toString());
				} else {
					ipAlarmEntity.clearEndAbnolmal();
				}
			 }
			
		}

	}

	/**
	 * Applies resumed abnormal alarms. Each alarm is merged into the IP entity for its key; a
	 * missing entity is created with the alarm's time span, without the alarmSizeLimit check used
	 * in addAbnormalAlarmStart. The entity's traffic figures are overwritten from the alarm and
	 * its severity is forced to 1. The entity is then routed by its diversion action, and syslog
	 * lines are produced for each configured server.
	 */
	public synchronized void addAbnormalAlarm(List<AbnormalAlarmEntity> resumeList) {
		List<SysLog> syslogList = new ArrayList<SysLog>();
		logger.info("* begin addAbnormalAlarm *  resumeList.size:" + resumeList.size());
		
		for (AbnormalAlarmEntity alarm : resumeList) {
			int direction = alarm.getDirection();
			IpInfoKey ipInfoKey = new IpInfoKey();
			ipInfoKey.setDeviceIp(alarm.getDeviceIp());
			ipInfoKey.setDirection(direction);
			ipInfoKey.setZoneId(alarm.getZoneId());
			ipInfoKey.setZoneIp(alarm.getZoneIp());
			ipInfoKey.setDeviceType(alarm.getDeviceType());
			
			IpAlarmEntity ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
			
			if (ipAlarmEntity == null) {
				ipAlarmEntity = new IpAlarmEntity();
				ipAlarmEntity.setZoneIp(ipInfoKey.getZoneIp());
				ipAlarmEntity.setDeviceIp(ipInfoKey.getDeviceIp());
				ipAlarmEntity.setDirection(ipInfoKey.getDirection());
				ipAlarmEntity.setDeviceType(ipInfoKey.getDeviceType());
				ipAlarmEntity.setZoneId(alarm.getZoneId());
				ipAlarmEntity.setBeginTime(alarm.getStartTime());
				ipAlarmEntity.setEndTime(alarm.getEndTime());
				ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
			}
			
			// Current rates come from the alarm's in-peak values, max rates from its attack-peak
			// values.
			ipAlarmEntity.setCurrConn(alarm.getTcpCurConnNum());
			ipAlarmEntity.setNewConn(alarm.getTcpNewConnNum());
			ipAlarmEntity.setCurrInKbps(alarm.getIpInPeakKbps());
			ipAlarmEntity.setCurrInPps(alarm.getIpInPeakPps());
			ipAlarmEntity.setMaxInPps(alarm.getIpAttackPeakPps());
			ipAlarmEntity.setMaxInKbps(alarm.getIpAttackPeakKbps());
			ipAlarmEntity.setCurrDropKbps(alarm.getDropKbps());
			ipAlarmEntity.setCurrDropPps(alarm.getDropPps());
			
			ipAlarmEntity.setSeverity(1);			
			ipAlarmEntity.setPorts(alarm.getPorts());
			ipAlarmEntity.addAbnolmal(alarm);
					
			addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);
			
			logger.info("* addAbnormalAlarm * alarm.getDropPacket():" + alarm.getDropPacket());
			checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, direction);
			checkCreateSyslogOfAttackDetail(ipAlarmEntity, direction);	
			logger.info("* addAbnormalAlarm * syslogList.size:" + syslogList.size());		
		}
		logger.info("* end addAbnormalAlarm");
	}
	
	/**
	 * Builds IP-alarm syslog lines for each configured server. A positive drop count yields the IP
	 * summary line (when max severity reaches the server minimum) plus an attack_alarm line,
	 * governed by the attack flags. Zero yields only the summary, governed by the abnormity flags,
	 * and a negative count yields nothing. Direction 1 checks the plain flag and 2 the outbound
	 * flag; any other direction produces nothing.
	 */
	private void checkCreateSyslogOfIPAlarmOrAttack(long dropPacket, IpAlarmEntity ipAlarmEntity, int direction){
		Map<String, SyslogClientAbstrat> syslogClienMap = syslogThread.getSyslogClienMap();
		if(syslogClienMap.isEmpty()){
			return;
		}
		for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
			SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
			// Servers whose default-zone flag is not 1 skip alarms that belong to the default
			// zone.
			if(1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())){
				continue;
			}
			List<SysLog> syslogList = new ArrayList<SysLog>();	
			
			if(dropPacket > 0){ // attack_alarm	
				if((1 == server.getAlarmAttackLog() && 1 == direction)
						|| (1 == server.getAlarmAttackLogOutbound() && 2 == direction)){	//IP_alarm\ip_attackValueAlarm
					syslogList.addAll(createSyslogFromIpAlarmEntity(ipAlarmEntity, server.getAlarmMinLevel()));
					syslogList.add(createAttackAlarmSyslog(ipAlarmEntity));
				}
			} 
			
			if(dropPacket == 0){ // AbnormityAlarm
				if((1 == server.getAlarmAbnormityLog() && 1 == direction)
						|| (1 == server.getAlarmAbnormityLogOutbound() && 2 == direction)){
					syslogList.addAll(createSyslogFromIpAlarmEntity(ipAlarmEntity, server.getAlarmMinLevel())); //IP_abnormityValueAlarm
				}
			}

			// Lines are queued per server key on SyslogThread, which does the actual sending.
			if(!syslogList.isEmpty()){
				syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);	
			}
		}		
	}

	/**
	 * 日志：攻击告警 attack_alarm
	 * @param ipAlarmEntity
	 * @return
	 */
	private SysLog createAttackAlarmSyslog(IpAlarmEntity ipAlarmEntity) {
		List<String> info = new ArrayList<String>();
		info.add("log_type=ip_attack_alarm");
		long zoneIp = IpTransformer.string2LongFormat(ipAlarmEntity.getZoneIp());
		long startTime = ipAlarmEntity.getBeginTime(); // ms
		long timeLength = String.valueOf(startTime).length();
		// The alarm id is the zone IP's numeric form with the decimal digits of the begin time
		// appended: multiply by 10 to the power of startTime's digit count, then add startTime.
		// For example, zone value 5 with start time 1234 ms gives 5 x 10^4 + 1234 = 51234.
		// BigInteger keeps the product from overflowing a long.
		BigInteger alramId = BigInteger.valueOf(zoneIp).multiply(BigInteger.TEN.pow((int) timeLength))
				.add(BigInteger.valueOf(startTime));
		info.add("alarm_id=" + alramId);
		info.add("device_ip=" + ipAlarmEntity.getDeviceIp());
		// DEVICE_TYPE is indexed by device type, so only 0 (CLEAN) and 1 (DETECT) are accepted;
		// any other value throws ArrayIndexOutOfBoundsException.
		info.add("device_type=" + DEVICE_TYPE[ipAlarmEntity.getDeviceType()]);
		info.add("direction=" + CommonUtil.getDirectionStr(ipAlarmEntity.getDirection()));
		info.add("zone_id=" + ipAlarmEntity.getZoneId());
		info.add("zone_name=" + ZoneUitl.getInstance().getZoneNameById(ipAlarmEntity.getZoneId()));
		info.add("zone_ip=" + ipAlarmEntity.getZoneIp());
		info.add("start_time=\"" + EventUtil.getTimeStamp(startTime) + "\"");
		long currTime = System.currentTimeMillis();
		info.add("refresh_time=\"" + EventUtil.getTimeStamp(currTime) + "\"");
		info.add("severity=" + ipAlarmEntity.getSeverity());
		info.add("attack_type=" + getAttackNames(ipAlarmEntity));
		info.add("attacker_ip=" + getAttackerIps(ipAlarmEntity));
		long inPps = ipAlarmEntity.getCurrInPps();
		// Kbps figures are multiplied by 1000 so the line reports bits per second.
		long inBps = ipAlarmEntity.getCurrInKbps() * 1000;
		long dorpPps = ipAlarmEntity.getCurrDropPps();
		long dropBps = ipAlarmEntity.getCurrDropKbps() * 1000;
		info.add("in_pps=" + inPps);
		info.add("in_bps=" + inBps);
		info.add("drop_pps=" + dorpPps);
		info.add("drop_bps=" + dropBps);
		// Forwarded traffic is input minus dropped; for example, 1000 pps in and 300 pps dropped
		// gives forward_pps=700. The result is not clamped at zero.
		info.add("forward_pps=" + (inPps - dorpPps));
		info.add("forward_bps=" + (inBps - dropBps));
		info.add("attack_status=" + getAttackStateDesc(ipAlarmEntity.isIsAlarm()));
		SysLog sysLog = new SysLog();
		sysLog.setContent(info);
		sysLog.setHostName(ipAlarmEntity.getDeviceIp());
		sysLog.setTimeStamp(EventUtil.getTimeStamp(currTime));
		return sysLog;
	}

	private String getAttackStateDesc(boolean alarm) {
		if(alarm){
			return "ATTACK";
		}else {
			return "NORMAL";
		}
	}

	/**
	 * Joins the non-empty attacker strings of the abnormal entries with commas inside double
	 * quotes; entries a, empty and b give "a,b" in quotes. Each entry may itself already be a
	 * comma list from createAbnormalAlarmEntity. A null list returns an empty string without
	 * quotes, while an empty list returns just the two quotes.
	 */
	private String getAttackerIps(IpAlarmEntity ipAlarmEntity) {
		StringBuffer attackIps = new StringBuffer();
		List<AbnormalAlarmEntity> abnolmalList = ipAlarmEntity.getAbnolmalList();
		if(null == abnolmalList){
			return "";
		}
		int index = 0;
		attackIps.append("\"");
		for (AbnormalAlarmEntity alarm : abnolmalList) {
			String attacker = alarm.getAttacker();
			if(null == attacker || attacker.isEmpty()){
				continue;
			}
			if(index>0){
				attackIps.append(',');
			}
			attackIps.append(attacker);
			index++;
		}
		attackIps.append("\"");
		return attackIps.toString();
	}


	/**
	 * Resolves each abnormal entry's type value to a name and joins the names like getAttackerIps.
	 * Values strictly between 2000 and 80000 are filter names looked up at the value minus 2000
	 * (2005 looks up 5). Values above 80000 are NP filter names looked up as they are. Everything
	 * else, including exactly 2000 and 80000, goes through AttackTypeConstants. A null name is
	 * logged and left out.
	 */
	private String getAttackNames(IpAlarmEntity ipAlarmEntity) {
		StringBuffer attackNames = new StringBuffer();
		List<AbnormalAlarmEntity> abnolmalList = ipAlarmEntity.getAbnolmalList();
		if(null == abnolmalList){
			return "\"\"";
		}
		int index = 0;
		attackNames.append("\"");
		for (AbnormalAlarmEntity alarm : abnolmalList) {
			int attackType = alarm.getAlertTypeValue();
			String attackName = "";
			if (attackType > 2000 && attackType < 80000) {
				attackName = FilterNameUtil.getInstance().getFilgerName(attackType - 2000);
			} else if (attackType > 80000) {
				attackName = FilterNameUtil.getInstance().getNPFilgerName(attackType);
			} else{
				attackName = AttackTypeConstants.getAttackName(attackType);
			}
			if(null != attackName){
				if(index>0){
					attackNames.append(',');
				}
				attackNames.append(attackName);				
				index++;
			}else{
				logger.error("get attackName error for attackType="+attackType+", alarm IP="+ipAlarmEntity.getZoneIp());
			}			
		}
		attackNames.append("\"");
		return attackNames.toString();
	}

	/**
	 * Handles the start of abnormal events. For each event it records attack info with
	 * IntelligentDefenseThread and adds an active abnormal entry to the IP entity, creating the
	 * entity unless the map is at alarmSizeLimit. It fills traffic figures from the 70 s flow
	 * snapshot, or from the event's peaks when no snapshot exists, decides severity and diversion
	 * action, routes the entity when severity is at least 1, and emits syslog lines. A
	 * RuntimeException ends the rest of the batch and is only logged.
	 */
	public synchronized void addAbnormalAlarmStart(List<ExceptionEvent> exceptionEvents) {
		try {
			List<SysLog> syslogList = new ArrayList<SysLog>();
			
			logger.info("* begin addAbnormalAlarmStart *  exceptionEvents.size:" + exceptionEvents.size());
			for (ExceptionEvent event : exceptionEvents) {
				IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());				
				// This runs before the size-limit check, so an event skipped because the map is
				// full is still recorded by IntelligentDefenseThread.
				IntelligentDefenseThread.getInstance().addIpAttackInfo(event, ipInfoKey);
				
				AbnormalAlarmEntity alarm = createAbnormalAlarmEntity(event);
				alarm.setAlarm(true);
				
				IpAlarmEntity ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
				if (ipAlarmEntity == null) {
					// Only creation of a new key is refused at the limit; events for keys already
					// present are still merged.
					if (ipAlarmMap.size() >= alarmSizeLimit) {
						logger.error("not create alarm cause ipAlarmMap.size():" 
								+ ipAlarmMap.size() + ">=" + alarmSizeLimit);
						continue;
					}
					ipAlarmEntity = new IpAlarmEntity(ipInfoKey);
					ipAlarmEntity.setBeginTime(alarm.getStartTime());
					ipAlarmMap.put(ipInfoKey, ipAlarmEntity);
				} 
				
				ipAlarmEntity.addAbnolmal(alarm);
				
				IpFlowInfo ipFlowInfo = get70secIpFlow(ipInfoKey);
				if (ipFlowInfo != null) {
					ipAlarmEntity.setCurrConn(ipFlowInfo.getCurrConn());
					ipAlarmEntity.setNewConn(ipFlowInfo.getNewConn());
					ipAlarmEntity.setCurrInKbps(ipFlowInfo.getCurrInKbps());
					ipAlarmEntity.setCurrInPps(ipFlowInfo.getCurrInPps());
					ipAlarmEntity.setMaxInPps(ipFlowInfo.getMaxInPps());
					ipAlarmEntity.setMaxInKbps(ipFlowInfo.getMaxInKbps());
					ipAlarmEntity.setCurrDropKbps(ipFlowInfo.getCurrDropKbps());
					ipAlarmEntity.setCurrDropPps(ipFlowInfo.getCurrDropPps());
					ipAlarmEntity.setMaxDropKbps(ipFlowInfo.getMaxDropKbps());
					ipAlarmEntity.setMaxDropPps(ipFlowInfo.getMaxDropPps());
				} else {
					ipAlarmEntity.setCurrConn(alarm.getTcpCurConnNum());
					ipAlarmEntity.setNewConn(alarm.getTcpNewConnNum());
					ipAlarmEntity.setCurrInKbps(alarm.getIpInPeakKbps());
					ipAlarmEntity.setCurrInPps(alarm.getIpInPeakPps());
					ipAlarmEntity.setMaxInPps(alarm.getIpInPeakPps());
					ipAlarmEntity.setMaxInKbps(alarm.getIpInPeakKbps());
					ipAlarmEntity.setCurrDropKbps(alarm.getIpAttackPeakKbps());
					ipAlarmEntity.setCurrDropPps(alarm.getIpAttackPeakPps());
					ipAlarmEntity.setMaxDropKbps(alarm.getIpAttackPeakKbps());
					ipAlarmEntity.setMaxDropPps(alarm.getIpAttackPeakPps());
				}
				
				int severity = 1;
				
				int attackType = event.getAttackType().getTypeValue();
				
				// Type 73 bypasses the NP and rule checks and always gets severity 4 with action
				// 99.
				if (73 == attackType) {//重复报文不按照规则来
					severity = 4;
					ipAlarmEntity.setSeverity(severity);
					ipAlarmEntity.setDiversionAction(FAULT_ACTION_SECOND_BLACKHOLE);
				} else {
					// if container repeate and has been blackholed, so do not check firewall
					if (!(FAULT_ACTION_SECOND_BLACKHOLE == ipAlarmEntity
							.getDiversionAction() && ipAlarmEntity
							.isContainAttackType(73))) {
						// When the entity already has action 99 and holds a type 73 entry, the
						// whole decision is skipped and the earlier severity and action stay.
						// Otherwise an NP blackhole decision takes precedence: it queues an NP
						// command and sets severity 4 with no diversion action.
						ConfigBlackholeNpForm blackHoleNpForm = BlackHoleNpCommandUtil.getInstance().decideSeverity(ipInfoKey, ipFlowInfo);
						if (blackHoleNpForm != null) {
							ConfigBlackholeNpEntity blackHoleNpEntity = new ConfigBlackholeNpEntity();
							blackHoleNpEntity.setNpIp(blackHoleNpForm.getNpIp());
							blackHoleNpEntity.setTimeLong(blackHoleNpForm.getTimeLong());
							blackHoleNpEntity.setBlackholeThreshold(blackHoleNpForm.getBlackholeThreshold());
							blackHoleNpEntity.setDeviceIp(ipInfoKey.getDeviceIp());
							blackHoleNpList.add(blackHoleNpEntity);
							logger.info("black np addAbnormalAlarmStart blackHoleNpEntity deviceIp="
									+ blackHoleNpEntity.getDeviceIp() + ", npIp=" + blackHoleNpEntity.getNpIp());
							severity = 4;
							ipAlarmEntity.setSeverity(severity);
							ipAlarmEntity.setDiversionAction(FAULT_SEVERITY_NONE);
						} else { // 根据故障严重度规则获取
							// Without an NP decision the fault severity rules decide. They receive
							// the snapshot (possibly null), this alarm, a begin time one second
							// earlier than the entity's, the zone and the direction. An outbound
							// divert (5) chosen for an attack type of 2000 or more becomes no
							// action; when no rule matches, severity is 1 and there is no action.
							FaultSeverityRule rule = FaultSeverityRuleUtil.getInstance()
									.decideSeverity(ipFlowInfo, alarm,
											ipAlarmEntity.getBeginTime() - 1000,
											ipAlarmEntity.getZoneId(),
											ipAlarmEntity.getDirection());
							if (rule != null) {
								severity = rule.getSeverity();
								ipAlarmEntity.setSeverity(severity);
								int action = rule.getDiversionAction();
								
								if(FAULT_ACTION_OUTBOUND_DIVERT == action && attackType >= 2000){
									ipAlarmEntity.setDiversionAction(FAULT_SEVERITY_NONE);
								} else {
									ipAlarmEntity.setDiversionAction(action);
								}                         
                       
							} else {
								severity = 1;
								ipAlarmEntity.setSeverity(severity);
								ipAlarmEntity.setDiversionAction(FAULT_SEVERITY_NONE);
							}
						}
					}
				}

				// A rule may yield severity 0; such entities stay in ipAlarmMap but are neither
				// routed nor notified here.
				if (ipAlarmEntity.getSeverity() >= 1) {
					addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);
				}
				
				logger.debug("* addAbnormalAlarmStart * alarm.getDropPacket():" + alarm.getDropPacket());
				checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, event.getDirection());
				checkCreateSyslogOfAttackDetail(ipAlarmEntity, event.getDirection());				
			}
			logger.info("* end addAbnormalAlarmStart *");	
			logger.info("* when end addAbnormalAlarmStart * syslogList.size:" + syslogList.size());
		} catch (RuntimeException e) {
			logger.error("addAbormalAlarmStart error: " + exceptionEvents, e);
		}
	}

	/**
	 * Handles the end of abnormal events for IPs that already have an entity; other events are
	 * ignored. An inactive entry is added first. An entity with severity at least 1 is then queued
	 * straight into waitNotifyIpSet, bypassing the divert and blackhole threads, so sendAlarm and
	 * modifyIpAlarmState finish it. A severity-0 entity that is no longer alarming is removed at
	 * once. Syslog lines are still built from the entity afterwards, even if it was just removed.
	 */
	public synchronized void addAbnormalAlarmEnd(List<ExceptionEvent> exceptionEvents) {
		try {
			List<SysLog> syslogList = new ArrayList<SysLog>();

			logger.info("* begin addAbnormalAlarmEnd *  exceptionEvents.size:" + exceptionEvents.size());			
			for (ExceptionEvent event : exceptionEvents) {
				IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());
				IpAlarmEntity ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
			
				if (ipAlarmEntity == null) {
					continue;
				}
				
				AbnormalAlarmEntity alarm = createAbnormalAlarmEntity(event);
				alarm.setAlarm(false);
				ipAlarmEntity.addAbnolmal(alarm);
				
				if (ipAlarmEntity.getSeverity() >= 1) {
					waitNotifyIpSet.add(ipInfoKey);

				} else {
					if(!ipAlarmEntity.isIsAlarm()){
						ipAlarmMap.remove(ipInfoKey);
					}
				}
				
				IntelligentDefenseThread.getInstance()
				.removeIpAttackInfo(ipInfoKey, event.getAttackType().getTypeValue());
				
				logger.debug("* addAbnormalAlarmEnd * alarm.getDropPacket():" + alarm.getDropPacket());
				checkCreateSyslogOfIPAlarmOrAttack(alarm.getDropPacket(), ipAlarmEntity, event.getDirection());
				checkCreateSyslogOfAttackDetail(ipAlarmEntity, event.getDirection());
			}
			
			logger.info("* end addAbnormalAlarmEnd * sendSyslogAttackEnabled:");
			logger.info("* when addAbnormalAlarmEnd * syslogList.size:" + syslogList.size());

		} catch (RuntimeException e) {
			logger.error("addAbormalAlarmEnd error: "	+ exceptionEvents, e);
		}
	}

	/**
	 * Copies an ExceptionEvent into a new AbnormalAlarmEntity; callers set the active flag
	 * themselves. The end time is the later of the alert end and the attack end. The zone IP
	 * becomes "-" for destination-zone identifiers.
	 */
	private AbnormalAlarmEntity createAbnormalAlarmEntity(ExceptionEvent e) {

		AbnormalAlarmEntity alarm = new AbnormalAlarmEntity();
		alarm.setPkId(e.getAbnormalPkId());
		
		alarm.setDeviceIp(e.getDeviceIp());
		alarm.setDeviceType(e.getDeviceType());
		alarm.setDirection(e.getDirection());
		alarm.setZoneId(e.getZoneId());
		if (e.getIdentifier().isDesZone()) {
			alarm.setZoneIp("-");
		} else {
			alarm.setZoneIp(e.getZoneIp());
		}

		alarm.setAlertTypeValue(e.getAttackType().getTypeValue());
		alarm.setProtocol(e.getAttackType().getProtocol());
		alarm.setPort(e.getAttackType().getPort());
		alarm.setStartTime(e.getAlertStartTime());
		alarm.setEndTime(e.getAlertEndTime() > e.getAttackEndTime() ? e.getAlertEndTime() : e.getAttackEndTime());
		alarm.setLimitValue(e.getNormalValue());
		alarm.setCurrentValue(e.getRealValue());
		alarm.setPpsOrKbps(e.getPpsOrKbps());
		alarm.setLimitValue1(e.getNormalValue1());
		alarm.setCurrentValue1(e.getRealValue1());
		alarm.setPpsOrKbps1(e.getPpsOrKbps1());
		alarm.setMultiCurrent(e.isConnectionFlood());
		alarm.setDropPacket(e.getDropPkgs());

		alarm.setDropKbits(e.getDropKbits());

		alarm.setDropPps(e.getAttackPeakPpsOrQps());
		alarm.setDropKbps(e.getAttackPeakKbps());

		alarm.setCurrMaxDropKbps(e.getCurrMaxDropKbps());
		alarm.setCurrMaxDropPps(e.getCurrMaxDropPps());
		
		alarm.setIpAttackPeakKbps(e.getIpAttackPeakKbps());
		alarm.setIpAttackPeakPps(e.getIpAttackPeakPps());

		alarm.setIpInPeakKbps(e.getIpInPeakKbps());
		alarm.setIpInPeakPps(e.getIpInPeakPps());
		alarm.setTcpCurConnNum(e.getTcpCurConnNum());
		alarm.setTcpNewConnNum(e.getTcpNewConnNum());

		alarm.setPorts(CommonUtil.tansPortsSet2String(e.getPorts()));
		
		// Attackers come from NFA flow data when present, otherwise from the plain attacker list.
		// With flows, three parallel comma lists are built in the same order: flows a (10 pps, 5
		// kbps) and b (20 pps, 8 kbps) give "a,b", "10,20" and "5,8".
		List<NfaAttackSrcFlow> attackSrcFlowsFlow = e.getAttackerFlowData();
		if(null != attackSrcFlowsFlow && !attackSrcFlowsFlow.isEmpty()){
			List<NfaAttackSrcFlow> listCopy = new ArrayList<NfaAttackSrcFlow>();
			
			StringBuffer attackersBuf = new StringBuffer();
			StringBuffer attackerPpsFlow = new StringBuffer();
			StringBuffer attackerKbpsFlow = new StringBuffer();
			try{
				// The flow list is copied while holding its own monitor, so the loop below does
				// not race with writers that lock the same list.
				synchronized (attackSrcFlowsFlow) {
					listCopy.addAll(attackSrcFlowsFlow);
				}
				
				for(NfaAttackSrcFlow flow : listCopy){
					attackersBuf.append(flow.getAttackSrcIp()).append(",");
					attackerPpsFlow.append(flow.getPps()).append(",");
					attackerKbpsFlow.append(flow.getKbps()).append(",");
				}
				
				// Every append leaves a trailing comma; the last character is cut only when
				// something was appended.
				if(attackersBuf.length()>0){
					attackersBuf = new StringBuffer(attackersBuf.substring(0, attackersBuf.length()-1));
				}				
				if(attackerPpsFlow.length()>0){
					attackerPpsFlow = new StringBuffer(attackerPpsFlow.substring(0, attackerPpsFlow.length()-1));
				}
				if(attackerKbpsFlow.length()>0){
					attackerKbpsFlow = new StringBuffer(attackerKbpsFlow.substring(0, attackerKbpsFlow.length()-1));
				}				

				alarm.setAttacker(attackersBuf.toString());
				alarm.setAttackerPpsFlow(attackerPpsFlow.toString());
				alarm.setAttackerKbpsFlow(attackerKbpsFlow.toString());				
			} catch(Exception ex){
				logger.error("process NfaAttackSrcFlow error", ex);
			}
		}else{
			// Fallback joins the event's attacker IPs with commas and trims the trailing one in
			// the same way.
			StringBuffer attacker = new StringBuffer();					
			for (String ip : e.getAttackers()) {
				attacker.append(ip + ",");
			}				
			if (!CommonUtil.isNull(attacker.toString())) {
				attacker = new StringBuffer(attacker.substring(0, attacker.length() - 1));
			}
			alarm.setAttacker(attacker.toString());			
		}

		return alarm;

	}
	
	/**
	 * Queues a notice that packet-capture files were deleted, stamped with the collector address
	 * read in initSysConfig.
	 */
	public synchronized void addCleanPcapAlarmEntity(String diskName, String userLimit, int delNumbers){

		CleanPcapAlarmEntity entity = new CleanPcapAlarmEntity(diskName, userLimit, delNumbers);
		entity.setCollectorIp(collectorIp);
		cleanPcapAlarmList.add(entity);
	}
	
	/**
	 * Appends resumed blacklist alarms without the start/end pairing that the two methods below
	 * apply.
	 */
	public synchronized void addDynBlistAlarm(List<DynBlistAlarmEntity> resume){
		dynBlistAlarmEntityList.addAll(resume);
	}

	/**
	 * Queues blacklist start alarms, deduplicated through the entity's equals. If an equal entry
	 * is already queued and it is an end, the end is removed and the new start is not added, so
	 * the pair cancels out. A repeated start is ignored.
	 */
	public synchronized void addDynBlistAlarmEntityStart(List<ZoneBlackListEvent> blackList){

		for(ZoneBlackListEvent each : blackList){

			DynBlistAlarmEntity alarm = new DynBlistAlarmEntity(each.getDeviceIp(), each.getZoneId(), each.getZoneIp(), each.getBlackIp(), each.getBlackListMode());
			alarm.setBlackListType(each.getBlackListType());
			alarm.setPort(each.getPort());
			alarm.setProtocol(each.getProtocol());
			alarm.setAlertTime(each.getLogTime());
			alarm.setIsAlarm(true);
			alarm.setZoneIp(each.getZoneIp());
			if (!dynBlistAlarmEntityList.contains(alarm)) {
				dynBlistAlarmEntityList.add(alarm);
				if(logger.isDebugEnabled()){
					logger.debug("add addDynBlistAlarmEntityStart :"+ alarm);
				}
			} else {
				DynBlistAlarmEntity t = dynBlistAlarmEntityList.get(dynBlistAlarmEntityList.indexOf(alarm));
				if (!t.getIsAlarm()) {
					dynBlistAlarmEntityList.remove(alarm);				
					if(logger.isDebugEnabled()){
						logger.debug("remove addDynBlistAlarmEntityStart :"+ alarm);
					}
				}
			}
		}
	}

	/**
	 * Queues blacklist end alarms with the mirror rule. An end that matches a queued start cancels
	 * the start, and nothing is queued. An end that matches a queued end replaces it, keeping this
	 * call's alert time.
	 */
	public synchronized void addDynBlistAlarmEntityEnd(List<ZoneBlackListEvent> blackList){

		for(ZoneBlackListEvent each : blackList){

			DynBlistAlarmEntity alarm = new DynBlistAlarmEntity(each.getDeviceIp(), each.getZoneId(), each.getZoneIp(), each.getBlackIp(), each.getBlackListMode());
			alarm.setBlackListType(each.getBlackListType());
			alarm.setPort(each.getPort());
			alarm.setProtocol(each.getProtocol());
			alarm.setAlertTime(each.getLogTime());
			alarm.setIsAlarm(false);
			alarm.setZoneIp(each.getZoneIp());

			if (!dynBlistAlarmEntityList.contains(alarm)) {
				dynBlistAlarmEntityList.add(alarm);
			} else {
				DynBlistAlarmEntity t = dynBlistAlarmEntityList.get(dynBlistAlarmEntityList.indexOf(alarm));
				if (t.getIsAlarm()) {
					dynBlistAlarmEntityList.remove(alarm);
					if(logger.isDebugEnabled()){
						logger.debug("add addDynBlistAlarmEntityEnd :"+alarm);
					}
				} else {
					dynBlistAlarmEntityList.remove(alarm);
					dynBlistAlarmEntityList.add(alarm);
					if(logger.isDebugEnabled()){
						logger.debug("remove addDynBlistAlarmEntityEnd :"+alarm);
					}
				}
			}
		}
	}

	/**
	 * Builds active DNS-defense alarms stamped with the current time and appends the whole batch
	 * at once.
	 */
	public synchronized void addDnsDefendAlarmStart(List<DnsDefendEvent> dnsList){
		List<DnsDefendAlarmEntity> alarmList = new ArrayList<DnsDefendAlarmEntity>();
		for (DnsDefendEvent e : dnsList) {

			DnsDefendAlarmEntity alarm = new DnsDefendAlarmEntity();
			alarm.setAlermTime(System.currentTimeMillis());
			alarm.setDeviceIp(e.getDeviceIp());
			alarm.setDeviceType(e.getDeviceType());
			alarm.setDomainName(e.getDomaiName());
			alarm.setIsAlarm(true);
			alarmList.add(alarm);
		}
		dnsDefendAlarmList.addAll(alarmList);
	}
	
	/**
	 * Queues a table alarm stamped with the host name read fresh from the system property, then
	 * updates dbTableSet. An active alarm adds the lower-cased table name and a cleared one
	 * removes it. A null table name throws after the alarm has already been queued.
	 */
	public synchronized void addDbTableAlarm(DbTableAlarmEntity dbTableAlarmEntity){
		String collectorIpAd = System.getProperty("java.rmi.server.hostname");
		dbTableAlarmEntity.setCollectorIp(collectorIpAd);
		dbTableAlarmList.add(dbTableAlarmEntity);
		String tableName = dbTableAlarmEntity.getTableName();
		tableName = tableName.toLowerCase(Locale.ENGLISH);
		if (dbTableAlarmEntity.isAlarm()) {
			dbTableSet.add(tableName);
		} else {
			dbTableSet.remove(tableName);
		}
	}

	/**
	 * Case-insensitive check against dbTableSet: "T_Log" and "t_log" match. Locale.ENGLISH keeps
	 * the lower-casing independent of the default locale.
	 */
	public synchronized boolean isTableAlarm(String tableName){
		tableName = tableName.toLowerCase(Locale.ENGLISH);
		return dbTableSet.contains(tableName);
	}
	
	/**
	 * Keeps only the latest cycle alarm. The pending list is emptied before the new entity is
	 * added, so several calls between two sends deliver just the last one.
	 */
	public synchronized void addCycleAlarm(CycleAlarmEntity cycleAlarmEntity){
		String collectorIpAd = System.getProperty("java.rmi.server.hostname");
		if (cycleAlarmList != null) {
			cycleAlarmList.clear();
		} else {
			cycleAlarmList = new ArrayList<CycleAlarmEntity>();
		}
		cycleAlarmEntity.setCollectorIp(collectorIpAd);
		cycleAlarmList.add(cycleAlarmEntity);
	}
	
	/**
	 * Same latest-only rule as addCycleAlarm, for memory alarms.
	 */
	public synchronized void addMemoryAlarm(MemoryAlarmEntity memoryAlarmEntity){
		String collectorIpAd = System.getProperty("java.rmi.server.hostname");
		if (memoryAlarmList != null) {
			memoryAlarmList.clear();
		} else {
			memoryAlarmList = new ArrayList<MemoryAlarmEntity>();
		}
		memoryAlarmEntity.setCollectorIp(collectorIpAd);
		memoryAlarmList.add(memoryAlarmEntity);
	}
	
	/**
	 * Same latest-only rule as addCycleAlarm, for dropped-log alarms.
	 */
	public synchronized void addDropLogAlarm(DropLogAlarmEntity dropLogAlarmEntity){
		String collectorIpAd = System.getProperty("java.rmi.server.hostname");
		if (dropLogAlarmList != null) {
			dropLogAlarmList.clear();
		} else {
			dropLogAlarmList = new ArrayList<DropLogAlarmEntity>();
		}
		dropLogAlarmEntity.setCollectorIp(collectorIpAd);
		dropLogAlarmList.add(dropLogAlarmEntity);
	}
	
	/**
	 * 流监控的告警实例注册接口.
	 * @param alarmList 告警列表.
	 */
	public synchronized void addStreamMonitorAlarm(List<StreamMonitorAlarmInfo> alarmList) {
		// A null list is ignored.
		if (null != alarmList) {
			streamMonitorAlarmList.addAll(alarmList);
		}
	}
	
	/**
	 * Looks up IpStateService only when none is held, trying up to loopCount times with a
	 * failureSleepTime pause after each try that throws. This getter leaves the loop at the first
	 * lookup that does not throw, without checking the result for null. That lookup also resets
	 * the loop pause to 100 ms.
	 */
	private IpStateService getIpStateService() {
		if (null == ipStateService) {
			int i = 0;
			while (i < loopCount) {
				try {
					ipStateService = (IpStateService) CommonUtil
							.retreiveAticRmiService(SERVICE_NAME_IPSTATE);
					sleepTime = 100;
					sleep = sleepTime;
					logger.info("getIpStateService success, set sleep=" + sleep);
					break;				
				} catch (Exception e) {
					logger.error("get getIpStateService failed! ",e);
				}
				try {
					logger.info("getIpStateService failureSleepTime=" + failureSleepTime);
					Thread.sleep(failureSleepTime);
				} catch (InterruptedException e1) {
					logger.error("get InterruptedException", e1);
				}				
				i++;
			}
		}
		return ipStateService;
	}

	/**
	 * Retry scheme for the remaining getters: a lookup that returns null or throws is followed by
	 * a failureSleepTime pause and another try, up to loopCount tries. Only a non-null result
	 * resets the loop pause to 100 ms and ends the loop. After every try fails the getter returns
	 * null, and sendAlarm skips the round.
	 */
	private SecneNotifyAlarmService getSecneAlarmService() {
		if (null == secneNotifyAlarmService) {
			for(int i = 0; i< loopCount ; i++){
				try {
					secneNotifyAlarmService = (SecneNotifyAlarmService)CommonUtil.retreiveAticRmiService(SECNE_SERVICE_NAME);
					if (secneNotifyAlarmService != null) {
						sleepTime = 100;
						sleep = sleepTime;
						logger.info("getSecneAlarmService success, set sleep=" + sleep);
						break;
					}

				} catch (Exception e) {
					logger.error("get getSecneAlarmService failed! ",e);
				}
				try {					
					logger.info("getSecneAlarmService failureSleepTime=" + failureSleepTime);
					Thread.sleep(failureSleepTime);
				} catch (InterruptedException e) {
					logger.error("get InterruptedException", e);
				}
			}	
		} 
		return secneNotifyAlarmService;
	}

	/**
	 * Same retry scheme as getSecneAlarmService, for the zone service.
	 */
	private ZoneNotifyAlarmService getZoneAlarmService() {
		if (null == zoneNotifyAlarmService) {
			for(int i = 0; i< loopCount ; i++){
				try {
					zoneNotifyAlarmService = (ZoneNotifyAlarmService)CommonUtil.retreiveAticRmiService(ZONE_SERVICE_NAME);
					if (zoneNotifyAlarmService != null) {
						sleepTime = 100;
						sleep = sleepTime;
						logger.info("getZoneAlarmService success, set sleep=" + sleep);
						break;
					}
				} catch (Exception e) {
					logger.error("get getZoneAlarmService failed! ",e);
				}
				try {					
					logger.info("getZoneAlarmService failureSleepTime=" + failureSleepTime);
					Thread.sleep(failureSleepTime);
				} catch (InterruptedException e) {
					logger.error("get InterruptedException", e);
				}
			}
		}
		return zoneNotifyAlarmService;
	}

	/**
	 * Same retry scheme as getSecneAlarmService, for the packet service.
	 */
	private PacketNotifyAlarmService getPacketAlarmService() {
		if (null == packetNotifyAlarmService) {
			for(int i = 0; i< loopCount ; i++){
				try {
					packetNotifyAlarmService = (PacketNotifyAlarmService)CommonUtil.retreiveAticRmiService(SERVICE_NAME_PACKET);
					if (packetNotifyAlarmService != null) {
						sleepTime = 100;
						sleep = sleepTime;
						logger.info("getPacketAlarmService success, set sleep=" + sleep);
						break;
					}
				} catch (Exception e) {
					logger.error("get PacketNotifyAlarmService failed! ",e);
				}
				try {					
					logger.info("getPacketAlarmService failureSleepTime=" + failureSleepTime);
					Thread.sleep(failureSleepTime);
				} catch (InterruptedException e) {
					logger.error("get InterruptedException", e);
				}			
			}
		}
		return packetNotifyAlarmService;
	}

	/**
	 * 获取流监控服务.
	 * @return 流监控实例
	 */
	public StreamMonitorAlarmHandlerService getStreamMonitorAlarmService() {
		// Public, but uses the same retry scheme, so an outside caller can be blocked for up to
		// loopCount pauses.
		if (null == streamMonitorAlarmService) {
			for (int i = 0; i < loopCount; i++) {
				try {
					streamMonitorAlarmService = (StreamMonitorAlarmHandlerService) CommonUtil
							.retreiveAticRmiService(SERVICE_NAME_STREAM_MONITOR);
					if (streamMonitorAlarmService != null) {
						sleepTime = 100;
						sleep = sleepTime;
						logger.info("get StreamMonitorAlarmHandlerService success, set sleep=" + sleep);
						break;
					}
				} catch (Exception e) {
					logger.error("get StreamMonitorAlarmHandlerService failed! ", e);
				}
				try {
					logger.info("getStreamMonitorAlarmService failureSleepTime=" + failureSleepTime);
					Thread.sleep(failureSleepTime);
				} catch (InterruptedException e) {
					logger.error("getStreamMonitorAlarmService", e);
				}
			}
		}
		return streamMonitorAlarmService;
	}	
	
	/**
	 * Replaces the 70 s flow snapshot for one device. The device IP is taken from the first event,
	 * and that device's whole inner map is dropped first, so the snapshot is rebuilt from this
	 * batch and connection sums start at zero. Every event must be a FirstPageEvent, or the cast
	 * throws ClassCastException. After the batch, the severities of all IP alarms are recomputed.
	 */
	public synchronized void addIpFlow(List<Event> events) {
		if (!events.isEmpty()) {
			String deviceIP = events.get(0).getDeviceIp();
			ipFlow70secMap.remove(deviceIP);
			
			for (Event e : events) {
				
				EventIdentifier keyIdentifier = e.getIdentifierCopy();
				// Zone-level events get zone IP "-1" in the identifier returned by
				// getIdentifierCopy, so all of a zone's events share one key and the event's own
				// identifier is left unchanged.
				if (e.isZoneEvent()) {
					keyIdentifier.setZoneIp("-1");
				}				
				IpInfoKey ipInfoKey = new IpInfoKey(keyIdentifier);
				// Location-based events carry their location id in the key; others use -1, which
				// refreshAlarmSeverity treats as a plain IP key.
				if(e.getIdentifier().isIpLocation()){
					ipInfoKey.setLocationId(e.getIdentifier().getIpLocationId());
				}else{
					ipInfoKey.setLocationId(-1);
				}

				FirstPageEvent event = (FirstPageEvent) e;
				
				IpFlowInfo ipFlowInfo = get70secIpFlow(ipInfoKey);

				// Creates the device's inner map and the key's IpFlowInfo the first time they are
				// seen; zone events also mark the info as zone type.
				if (ipFlowInfo == null) {
					Map<IpInfoKey, IpFlowInfo> flowMap = ipFlow70secMap.get(ipInfoKey.getDeviceIp());
					if (null == flowMap) {
						flowMap = new HashMap<IpInfoKey, IpFlowInfo>();
						ipFlow70secMap.put(ipInfoKey.getDeviceIp(), flowMap);
					}

					ipFlowInfo = new IpFlowInfo();
					if(e.isZoneEvent()){
						ipFlowInfo.setZoneType(true);
					}
					flowMap.put(ipInfoKey, ipFlowInfo);          
				}
				
				// Drop events fill the max or current drop rates. Forward events fill only the max
				// forward rates, so a non-max forward event changes nothing. All other events fill
				// the inbound rates and the connection counts.
				if (e.isIsDropFlow()) {
					if (e.isIsMaxEvent()) {
						ipFlowInfo.setMaxDropPps(event.getTotalPps());
						ipFlowInfo.setMaxDropKbps(event.getTotalKbps());
					} else {
						ipFlowInfo.setCurrDropPps(event.getTotalPps());
						ipFlowInfo.setCurrDropKbps(event.getTotalKbps());
					}
				} else if(e.isIsForwardFlow()){
					if(e.isIsMaxEvent()){
						ipFlowInfo.setMaxForwardPps(event.getTotalPps());
						ipFlowInfo.setMaxForwardKbps(event.getTotalKbps());
					}	
				}else {
					if (e.isIsMaxEvent()) {
						ipFlowInfo.setMaxInPps(event.getTotalPps());
						ipFlowInfo.setMaxInKbps(event.getTotalKbps());
					} else {
						ipFlowInfo.setCurrInPps(event.getTotalPps());
						ipFlowInfo.setCurrInKbps(event.getTotalKbps());
					}

					if (e instanceof InFlowEvent) {
						InFlowEvent tempInFlowEvent = (InFlowEvent) e;
						if (e.isIsMaxEvent()) {
							// Connection counts are summed over all events for the key in this
							// batch; two InFlowEvents with 3 and 4 concurrent connections give 7.
							// Max events add to the max counters, the others to the current ones.
							long currConn = ipFlowInfo.getMaxCurrConn() + tempInFlowEvent.getTcpConcurCon();
							long newConn = ipFlowInfo.getMaxNewConn() + tempInFlowEvent.getTcpIncreaseCon();
							ipFlowInfo.setMaxCurrConn(currConn);
							ipFlowInfo.setMaxNewConn(newConn);
						} else {
							long currConn = ipFlowInfo.getCurrConn() + tempInFlowEvent.getTcpConcurCon();
							long newConn = ipFlowInfo.getNewConn() + tempInFlowEvent.getTcpIncreaseCon();
							ipFlowInfo.setCurrConn(currConn);
							ipFlowInfo.setNewConn(newConn);
						}
					} else if (e instanceof TcpBizFlowEvent) {
						// TcpBizFlowEvent feeds the same sums through its own getters.
						TcpBizFlowEvent tempTcpBizFlowEvent = (TcpBizFlowEvent) e;
						if (e.isIsMaxEvent()) {
							long currConn = ipFlowInfo.getMaxCurrConn() + tempTcpBizFlowEvent.getCurrConn();
							long newConn = ipFlowInfo.getMaxNewConn() + tempTcpBizFlowEvent.getNewConn();
							ipFlowInfo.setMaxCurrConn(currConn);
							ipFlowInfo.setMaxNewConn(newConn);
						} else {
							long currConn = ipFlowInfo.getCurrConn() + tempTcpBizFlowEvent.getCurrConn();
							long newConn = ipFlowInfo.getNewConn() + tempTcpBizFlowEvent.getNewConn();
							ipFlowInfo.setCurrConn(currConn);
							ipFlowInfo.setNewConn(newConn);
						}
					}
				}

			}
			logger.debug("after addIpFlow, ipFlow70secMap has " 
					+ ipFlow70secMap.get(deviceIP).size() + " logs of device " + deviceIP);
			// Runs after the snapshot is fully rebuilt, so every decision sees this batch's
			// figures; it walks all alarms, not only this device's.
			refreshAlarmSeverity();
		}
	}

	/**
	 * 重新计算告警严重度
	 */
	private void refreshAlarmSeverity() {
		// Alarms without a snapshot are skipped; the others first get their traffic figures copied
		// from the snapshot.
		logger.info("* refreshAlarmSeverity *");
		for (Map.Entry<IpInfoKey, IpAlarmEntity> entry : ipAlarmMap.entrySet()) {
			IpInfoKey ipInfoKey = entry.getKey();
			IpAlarmEntity ipAlarmEntity = entry.getValue();
			IpFlowInfo ipFlowInfo = get70secIpFlow(ipInfoKey);
			if (ipFlowInfo == null) {
				continue;
			}
			
			ipAlarmEntity.setCurrConn(ipFlowInfo.getCurrConn());
			ipAlarmEntity.setNewConn(ipFlowInfo.getNewConn());
			ipAlarmEntity.setCurrInKbps(ipFlowInfo.getCurrInKbps());
			ipAlarmEntity.setCurrInPps(ipFlowInfo.getCurrInPps());
			ipAlarmEntity.setMaxInPps(ipFlowInfo.getMaxInPps());
			ipAlarmEntity.setMaxInKbps(ipFlowInfo.getMaxInKbps());
			ipAlarmEntity.setCurrDropKbps(ipFlowInfo.getCurrDropKbps());
			ipAlarmEntity.setCurrDropPps(ipFlowInfo.getCurrDropPps());
			ipAlarmEntity.setMaxDropKbps(ipFlowInfo.getMaxDropKbps());
			ipAlarmEntity.setMaxDropPps(ipFlowInfo.getMaxDropPps());
			
			// Keys with a location id of 0 or more only get their figures refreshed; severity is
			// recomputed for plain keys only.
			if(ipInfoKey.getLocationId() >= 0){
				continue;
			}
			
			int direction = ipAlarmEntity.getDirection();
			int oldSeverity = ipAlarmEntity.getSeverity();
			int oldAction = ipAlarmEntity.getDiversionAction();
			// Same decision order as addAbnormalAlarmStart. An NP blackhole decision queues an NP
			// command and gives severity 4 with no action, and it queues another command on every
			// refresh in which it holds. Otherwise the rule decides; here it is called without an
			// alarm and with the entity's unshifted begin time. When no rule matches, the result
			// is severity 1 with no action.
			ConfigBlackholeNpForm blackHoleNpForm = BlackHoleNpCommandUtil
					.getInstance().decideSeverity(ipInfoKey, ipFlowInfo);
			int newSeverity = FAULT_SEVERITY_NONE;
			int newAction = FAULT_SEVERITY_NONE;
			if (blackHoleNpForm != null) {
				ConfigBlackholeNpEntity blackHoleNpEntity = new ConfigBlackholeNpEntity();
				blackHoleNpEntity.setNpIp(blackHoleNpForm.getNpIp());
				blackHoleNpEntity.setTimeLong(blackHoleNpForm.getTimeLong());
				blackHoleNpEntity.setBlackholeThreshold(blackHoleNpForm
						.getBlackholeThreshold());
				blackHoleNpEntity.setDeviceIp(ipInfoKey.getDeviceIp());
				blackHoleNpList.add(blackHoleNpEntity);
				logger.info("black np refreshAlarmSeverity blackHoleNpEntity deviceIp="
						+ blackHoleNpEntity.getDeviceIp()
						+ ", npIp="
						+ blackHoleNpEntity.getNpIp());
				newSeverity = 4;
				newAction = FAULT_SEVERITY_NONE;
			} else {
				FaultSeverityRule rule = FaultSeverityRuleUtil.getInstance()
						.decideSeverity(ipFlowInfo, ipAlarmEntity.getBeginTime(),
								ipAlarmEntity.getZoneId(),
								ipAlarmEntity.getDirection());
				newSeverity = null == rule ? 1 : rule.getSeverity();
				newAction = null == rule ? FAULT_SEVERITY_NONE : rule
						.getDiversionAction();
			}
			
			// When severity and action are unchanged, only the periodic refresh syslog is
			// produced, plus an attack_alarm line when the current drop pps is positive. The
			// entity is not routed or notified again.
			if(newSeverity == oldSeverity && newAction == oldAction){
				checkCreateSendSyslogAttacking(ipAlarmEntity, direction);				
				checkCreateAttackAlarmSyslog(ipFlowInfo.getCurrDropPps(), ipAlarmEntity, direction);
				continue;
			}
			ipAlarmEntity.setSeverity(newSeverity);
			
			// An outbound divert is kept only when at least one abnormal entry has a type value
			// below 2000. Types 2010 and 2050 give no action, while types 15 and 2010 keep 5. An
			// empty list also gives no action.
			if(FAULT_ACTION_OUTBOUND_DIVERT == newAction){
				boolean isOnlyFilter = true;
				List<AbnormalAlarmEntity> abnomalList = ipAlarmEntity.getAbnolmalList();
				for(AbnormalAlarmEntity entity : abnomalList){
					if (entity.getAlertTypeValue() < 2000) {
						isOnlyFilter = false;
						break;
					}
				}
				if(isOnlyFilter){
					newAction = FAULT_SEVERITY_NONE;
				}
			}
			
			// A changed decision is stored, routed again and reported, with the current drop pps
			// used as the drop count.
			ipAlarmEntity.setDiversionAction(newAction);
			addWaitNofitySetToThread(ipInfoKey, ipAlarmEntity);
			checkCreateSyslogOfIPAlarmOrAttack(ipFlowInfo.getCurrDropPps(), ipAlarmEntity, direction);
			checkCreateSyslogOfAttackDetail(ipAlarmEntity, direction);	
		}
	}
	
	/**
	 * Routes an IP alarm by its diversion action. Blackhole actions go to the blackhole thread
	 * only. Divert actions go to the divert thread and are withdrawn from the blackhole thread.
	 * Any other action, including 0, goes to the local pending set and is withdrawn from both
	 * threads. A blackhole-routed key is not withdrawn from the divert thread here.
	 */
	private void addWaitNofitySetToThread(IpInfoKey ipInfoKey, IpAlarmEntity ipAlarmEntity){
		int action = ipAlarmEntity.getDiversionAction();
		if(isBlackholeAlarm(action)){
			blackholeAlarmThread.addWaitNotifyAlarm(ipInfoKey, ipAlarmEntity);			
		} else if(isDivertAlarm(action)){
			divertAlarmThread.addWaitNotifyAlarm(ipInfoKey, ipAlarmEntity);
			blackholeAlarmThread.removeWaitNotifyAlarm(ipInfoKey, ipAlarmEntity);
		} else{
			waitNotifyIpSet.add(ipInfoKey);
			divertAlarmThread.removeWaitNotifyAlarm(ipInfoKey, ipAlarmEntity);
			blackholeAlarmThread.removeWaitNotifyAlarm(ipInfoKey, ipAlarmEntity);
		}		
	}
	
	private boolean isDivertAlarm(int action){
		// Divert kinds are 1, 2, 5, 9 and 98.
		if(FAULT_ACTION_DIVERT == action 
				|| FAULT_ACTION_DIVERT_LINKAGE == action 
				|| FAULT_ACTION_OUTBOUND_DIVERT == action
				|| FAULT_ACTION_OUTBOUND_STOP_DIVERT == action
				|| FAULT_ACTION_STOP_DIVERT == action ){
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isBlackholeAlarm(int action){
		// Blackhole kinds are 3, 4, 6 and 99; they do not overlap the divert kinds, and values in
		// neither list are routed as plain alarms.
		if(FAULT_ACTION_BLACKHOLE == action 
				|| FAULT_ACTION_BLACKHOLE_API == action 
				|| FAULT_ACTION_BLACKHOLE_INTERFACE_BOARD == action 
				|| FAULT_ACTION_SECOND_BLACKHOLE == action ){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the IP summary line when the entity's max severity reaches the server minimum,
	 * otherwise an empty list, so callers can always addAll the result.
	 */
	private List<SysLog> createSyslogFromIpAlarmEntity(IpAlarmEntity ipAlarmEntity, int minSeverity){
		List<SysLog> syslogList = new ArrayList<SysLog>();
		if(ipAlarmEntity.getMaxSeverity() >= minSeverity){
			SysLog syslogIp = new SysLog(ipAlarmEntity);
			syslogList.add(syslogIp);
		}
		return syslogList;
	}

	/**
	 * Same threshold as above, but also adds one detail line per abnormal entry after the summary.
	 */
	private List<SysLog> create70sIpAndDetailSyslog(IpAlarmEntity ipAlarmEntity, int minSeverity){
		List<SysLog> syslogList = new ArrayList<SysLog>();
		if(ipAlarmEntity.getMaxSeverity() >= minSeverity){
			SysLog syslogIp = new SysLog(ipAlarmEntity);
			syslogList.add(syslogIp);
			
			for (AbnormalAlarmEntity abnormalAlarm : ipAlarmEntity.getAbnolmalList()) {
				SysLog syslogDetail = new SysLog(abnormalAlarm);
				syslogList.add(syslogDetail);
			}
		}
		return syslogList;
	}
	
	/*
	 *70秒推送告警日志 refresh_alarm/IP_refreshAlarm
	 */
	private void checkCreateSendSyslogAttacking(IpAlarmEntity ipAlarmEntity, int direction){
		// Periodic refresh syslog for an unchanged alarm: servers whose refresh flag matches the
		// alarm's direction get the summary plus detail lines. Direction holds one value, so at
		// most one of the two checks matches.
		Map<String, SyslogClientAbstrat> syslogClienMap = syslogThread.getSyslogClienMap();
		if(syslogClienMap.isEmpty()){
			return;
		}	
		for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
			SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
			if(1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())){
				continue;
			}
			List<SysLog> syslogList = new ArrayList<SysLog>();
			if((1 == server.getAlarmRefreshLog() && 1 == direction)){
				syslogList.addAll(create70sIpAndDetailSyslog(ipAlarmEntity, server.getAlarmMinLevel()));
			}	
			if((1 == server.getAlarmRefreshLogOutbound() && 2 == direction)){
				syslogList.addAll(create70sIpAndDetailSyslog(ipAlarmEntity, server.getAlarmMinLevel()));
			}
			if(!syslogList.isEmpty()){
				syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);	
			}
		}		
	}

	/**
	 * Sends one detail line per abnormal entry to servers whose detail flag matches the direction
	 * and whose minimum level the max severity reaches. The default-zone filter applies as in the
	 * other syslog builders.
	 */
	private void checkCreateSyslogOfAttackDetail(IpAlarmEntity ipAlarmEntity, int direction) {
		Map<String, SyslogClientAbstrat> syslogClienMap = syslogThread.getSyslogClienMap();
		if(syslogClienMap.isEmpty()){
			return;
		}	
		for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
			SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
			if(1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())){
				continue;
			}
			List<SysLog> syslogList = new ArrayList<SysLog>();
			// 攻击详情
			if(ipAlarmEntity.getMaxSeverity() >= server.getAlarmMinLevel()
					&& ((1 == server.getAlarmDetailLog() && 1 == direction) 
					|| (1 == server.getAlarmDetailLogOutbound() && 2 == direction))){
				for (AbnormalAlarmEntity abnormalAlarm : ipAlarmEntity.getAbnolmalList()) {
					SysLog syslogDetail = new SysLog(abnormalAlarm);
					syslogList.add(syslogDetail);
				}
			}
			if(!syslogList.isEmpty()){
				syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);	
			}
		}		
	}
	
	
	/**
	 * Produces only the attack_alarm line, without the summary, for a positive drop count. It is
	 * used on the unchanged-decision path, where checkCreateSyslogOfIPAlarmOrAttack is not called.
	 */
	private void checkCreateAttackAlarmSyslog(long dropPacket, IpAlarmEntity ipAlarmEntity, int direction) {
		Map<String, SyslogClientAbstrat> syslogClienMap = syslogThread.getSyslogClienMap();
		if(syslogClienMap.isEmpty()){
			return;
		}		
		for (Map.Entry<String, SyslogClientAbstrat> syslogClientEntry : syslogClienMap.entrySet()) {
			SyslogServerEntity server = syslogClientEntry.getValue().getSyslogServerEntity();
			if(1 != server.getDefaultZoneSyslog() && FoundIDUtil.getInstance().isDefaultZone(ipAlarmEntity.getZoneId())){
				continue;
			}
			List<SysLog> syslogList = new ArrayList<SysLog>();
			// 攻击告警
			if(dropPacket > 0){ 	
				if((1 == server.getAlarmAttackLog() && 1 == direction)
						|| (1 == server.getAlarmAttackLogOutbound() && 2 == direction)){	//IP_alarm\ip_attackValueAlarm
					syslogList.add(createAttackAlarmSyslog(ipAlarmEntity));
				}
			} 
	
			if(!syslogList.isEmpty()){
				syslogThread.addSyslog(syslogClientEntry.getKey(), syslogList);	
			}
	
		}		
	}

	/**
	 * Returns the live concurrent map itself, the same one this thread updates and reads.
	 */
	public Map<IpInfoKey, IpAlarmEntity> getIpAlarmMap() {
		return ipAlarmMap;
	}

	/**
	 * Returns the pending list currently being filled; after the next sendAlarm swap it is no
	 * longer the list in use.
	 */
	public synchronized List<DynBlistAlarmEntity> getDynBlistAlarmEntityList(){
		return dynBlistAlarmEntityList;
	}
	
	public synchronized List<CleanPcapAlarmEntity> getCleanPcapAlarmList(){
		return cleanPcapAlarmList;
	}

	public synchronized List<DnsDefendAlarmEntity> getDnsDefendAlarmList() {
		return dnsDefendAlarmList;
	}
	
	public Map<String, Map<IpInfoKey, IpFlowInfo>> getIpFlow70secMap() {
		return ipFlow70secMap;
	}

	/**
	 * Null when no snapshot exists for the device.
	 */
	public Map<IpInfoKey, IpFlowInfo> getIpFlow70secMapOfDev(String devIp) {
		return ipFlow70secMap.get(devIp);
	}

	/**
	 * Two-step lookup: device IP first, then the full key. Returns null when either level is
	 * missing.
	 */
	public IpFlowInfo get70secIpFlow(IpInfoKey ipInfoKey){
		Map<IpInfoKey, IpFlowInfo> flowMap = ipFlow70secMap.get(ipInfoKey.getDeviceIp());
		if (null == flowMap) {
			return null;
		}
		return flowMap.get(ipInfoKey);
	}

	/**
	 * Updates still-running abnormal events on existing IP entities through refreshAbnolmal and
	 * records attack info again. Events for unknown keys are skipped. No severity, routing or
	 * syslog work happens here, and an exception ends the batch and is only logged.
	 */
	public void refreshAbnormalAlarmDoing(List<ExceptionEvent> exceptionEvents) {
		try {
			for (ExceptionEvent event : exceptionEvents) {
				IpInfoKey ipInfoKey = new IpInfoKey(event.getIdentifier());
				IpAlarmEntity ipAlarmEntity = ipAlarmMap.get(ipInfoKey);
				if (ipAlarmEntity == null) {
					continue;
				}

				AbnormalAlarmEntity alarm = createAbnormalAlarmEntity(event);
				alarm.setAlarm(true);

				ipAlarmEntity.refreshAbnolmal(alarm);
				IntelligentDefenseThread.getInstance().addIpAttackInfo(event, ipInfoKey);
			}
		} catch (Exception e) {
			logger.error("addAbormalAlarmStart error: " + exceptionEvents, e);
		}
	}
	
	/**
	 * Latest-only like addCycleAlarm, but stamped with collectorIp from initSysConfig instead of a
	 * fresh property read.
	 */
	public synchronized void addDiskSpaceAlarm(DiskSpaceAlarmEntity diskEntity){
		if (diskSpaceAlarmList != null) {
			diskSpaceAlarmList.clear();
		} else {
			diskSpaceAlarmList = new ArrayList<DiskSpaceAlarmEntity>();
		}
		diskEntity.setCollectorIp(collectorIp);
		diskSpaceAlarmList.add(diskEntity);
	}

	/**
	 * get alarmSizeLimit
	 * @return int
	 */
	public static int getAlarmSizeLimit() {
		return alarmSizeLimit;
	}

	/**
	 * set alarmSizeLimit
	 * @param alarmSizeLimit int
	 */
	public static void setAlarmSizeLimit(int alarmSizeLimit) {
		// Static, so it changes the limit for the single instance. The new value applies to the
		// next entity creation in addAbnormalAlarmStart and does not evict existing entries.
		AlarmThread.alarmSizeLimit = alarmSizeLimit;
	}

	public DivertAlarmThread getBlackholeAlarmThread() {
		return blackholeAlarmThread;
	}

	/**
	 * Must be called at startup before alarms flow, because addWaitNofitySetToThread uses this
	 * thread without a null check.
	 */
	public void setBlackholeAlarmThread(DivertAlarmThread blackholeAlarmThread) {
		this.blackholeAlarmThread = blackholeAlarmThread;
	}

	public DivertAlarmThread getDivertAlarmThread() {
		return divertAlarmThread;
	}

	/**
	 * Same startup requirement as setBlackholeAlarmThread, for the divert thread.
	 */
	public void setDivertAlarmThread(DivertAlarmThread divertAlarmThread) {
		this.divertAlarmThread = divertAlarmThread;
	}
	
}
