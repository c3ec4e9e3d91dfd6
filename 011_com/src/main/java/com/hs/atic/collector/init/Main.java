/*
 * Boots the collector process: it sets JVM-wide SSL key and trust store properties, opens an RMI
 * registry over custom socket factories, and binds about two dozen remote services under fixed
 * names. It then starts the background threads and stream models one after another, each inside
 * its own try block. The SSL properties must be set before the socket factories are created, and
 * the registry must exist before any service is bound. Almost every startup step calls
 * System.exit(1) if it throws; the JMX monitors and the final log-receiving thread only log their
 * failures. Once start returns, the started threads and exported remote objects keep the process
 * running.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.CheckDevWorkThread;
import com.hs.atic.collector.biz.ZipThread;
import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.biz.alarm.DivertAlarmThread;
import com.hs.atic.collector.biz.alarm.SyslogThread;
import com.hs.atic.collector.biz.event.EventModel;
import com.hs.atic.collector.biz.event.nfa.NfaModel;
import com.hs.atic.collector.biz.event.process.FoundIDUtil;
import com.hs.atic.collector.biz.event.process.InitDataFromAticThread;
import com.hs.atic.collector.biz.event.process.unicom.CleanLogProcessThread;
import com.hs.atic.collector.biz.monitor.MonitorCollectorThread;
import com.hs.atic.collector.biz.pcap.PcapModel;
import com.hs.atic.collector.biz.report.ZoneSecurityTableUtil;
import com.hs.atic.collector.conn.ConnectionRmiThread;
import com.hs.atic.collector.db.daemon.BaseLineRecycleThread;
import com.hs.atic.collector.db.daemon.PartitionThread;
import com.hs.atic.collector.db.daemon.SummaryThread;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.CountAnomalyTimeThread;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.AnalyzeSuccessRateService;
import com.hs.atic.rmi.AttackDataRmiService;
import com.hs.atic.rmi.BaseLineDataRmiService;
import com.hs.atic.rmi.CapturePcapService;
import com.hs.atic.rmi.ClientSocketFactory;
import com.hs.atic.rmi.CollectorLocationDevService;
import com.hs.atic.rmi.CollectorSendSyslogService;
import com.hs.atic.rmi.DataStatService;
import com.hs.atic.rmi.DynamicBaseLineService;
import com.hs.atic.rmi.FileTransService;
import com.hs.atic.rmi.FlowCompareService;
import com.hs.atic.rmi.FoundDefaultIdRmiService;
import com.hs.atic.rmi.GuardCollectorStatus;
import com.hs.atic.rmi.IntelligentDefenseConfigService;
import com.hs.atic.rmi.MssConfService;
import com.hs.atic.rmi.NotifyFaultSeverityRuleService;
import com.hs.atic.rmi.PcapProtocolQueryService;
import com.hs.atic.rmi.ServerSocketFactory;
import com.hs.atic.rmi.ShowCollectorCounterService;
import com.hs.atic.rmi.SysManagerService;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.atic.rmi.ZoneDynBlackListService;
import com.hs.atic.rmi.ZonePacketService;
import com.hs.atic.rmi.ZoneStateService;
import com.hs.atic.rmi.impl.AnalyzeSuccessRateServiceImpl;
import com.hs.atic.rmi.impl.AttackDataServiceRMIImpl;
import com.hs.atic.rmi.impl.BaseLineDataServiceRmiImpl;
import com.hs.atic.rmi.impl.BlackListServiceRMIImpl;
import com.hs.atic.rmi.impl.CapturePcapServiceImpl;
import com.hs.atic.rmi.impl.CollectorLocationDevImpl;
import com.hs.atic.rmi.impl.CollectorSendSyslogServiceImpl;
import com.hs.atic.rmi.impl.DataStatServiceImpl;
import com.hs.atic.rmi.impl.DynamicBaseLineServiceImpl;
import com.hs.atic.rmi.impl.FileTransServiceImpl;
import com.hs.atic.rmi.impl.FlowCompareServiceImpl;
import com.hs.atic.rmi.impl.FoundDefaultIdRmiServiceImpl;
import com.hs.atic.rmi.impl.GuardCollectorStatusImpl;
import com.hs.atic.rmi.impl.IntelligentDefenseConfigServiceImpl;
import com.hs.atic.rmi.impl.MssConfServiceImpl;
import com.hs.atic.rmi.impl.NormalAndExceptServiceImpl;
import com.hs.atic.rmi.impl.NotifyFaultSeverityRuleServiceImpl;
import com.hs.atic.rmi.impl.PcapProtocolQueryServiceImpl;
import com.hs.atic.rmi.impl.ServiceLearningRMIServiceImpl;
import com.hs.atic.rmi.impl.ShowCollectorCounterServiceImpl;
import com.hs.atic.rmi.impl.SysManagerServiceImpl;
import com.hs.atic.rmi.impl.TopNIPFlowRmiImpl;
import com.hs.atic.rmi.impl.ZoneDnsTopNServiceRmiImpl;
import com.hs.atic.rmi.impl.ZoneDynBlackListServiceImpl;
import com.hs.atic.rmi.impl.ZonePacketServiceImpl;
import com.hs.atic.rmi.impl.ZoneStateServiceImpl;
import com.hs.lego.core.sdk.base.dataprotect.util.AticDataProtector;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * <B>系统主类</B>
 */
public class Main {
	/**
	 * One system logger shared by the instance method start and the static stop path, which runs
	 * without a Main instance.
	 */
	private final static Logger LOGGER = LogManager.getInstance().getSystemLog();

	/**
	 * Builds a Main instance and runs the whole startup on the calling thread; args are ignored.
	 */
	public static void main(String[] args) {
		
		Main manager = new Main();
		manager.start();
	}

	/**
	 * Each step depends on the earlier ones: SSL properties first, then the registry and service
	 * bindings, then the worker threads. Moving the bindings after the workers would let remote
	 * calls arrive only after the workers have already started.
	 */
	public void start() {

		LOGGER.warn("now begin start collector.");
		// The IP check runs only when the install OS code equals exactly 1; any other value skips
		// it.
		int version = AticInstallUtil.getInstance().getAticInstallOS();
		if (1 == version) {
			IpChangeTool.initCheckCollectorIp();
		}
		// Integer division by 1024*1024 cuts off fractions, so a max memory of 1610612736 bytes is
		// logged as 1536M.
		String memoryInfo = "The max memory is " + Runtime.getRuntime().maxMemory() / (1024 * 1024) + "M. The total memory is "
				+ Runtime.getRuntime().totalMemory() / (1024 * 1024) + "M. The free memory is "
				+ Runtime.getRuntime().freeMemory() / (1024 * 1024) + "M";
		LOGGER.warn(memoryInfo);

		// ssl change
		java.util.Properties properties = CommonUtil.loadCollectorCertInfoProperties();

		// Both store paths are built as <collector install path>/cert/<store file name>; the files
		// themselves are not checked here.
		System.setProperty("javax.net.ssl.keyStore", AticInstallUtil.getInstance().getCollectorInstallPath()
				+ File.separator + "cert" + File.separator + "collector_keystore");
		// The stored password is encrypted in the cert properties file and is decrypted just
		// before the system property is set. These javax.net.ssl values are read when the default
		// SSL context is first built, so they have to be in place before any socket factory below
		// opens a connection.
		System.setProperty("javax.net.ssl.keyStorePassword",
				AticDataProtector.sdpDecryptInitData(properties.getProperty("keystore.collector.password")).toString());

		System.setProperty("javax.net.ssl.trustStore", AticInstallUtil.getInstance().getCollectorInstallPath()
				+ File.separator + "cert" + File.separator + "collector_truststore");
		System.setProperty("javax.net.ssl.trustStorePassword",
				AticDataProtector.sdpDecryptInitData(properties.getProperty("truststore.collector.password")).toString());

		// Stays null if createRegistry fails, but that path exits before the bind block uses it.
		Registry registry = null;
		// Defaults are used when the config values can't be read: 11099 for the registry and 33099
		// for the port every exported service listens on.
		int collectoRmiPort = 11099; //rmi主端口
		int collectoRmiServicePort = 33099; //rmi 服务端口
		// Both ports are parsed in one try, so a failure keeps every value assigned before it. For
		// example, CollectorRmiPort "12099" with a service port of "abc" gives registry port 12099
		// and service port 33099.
		try {
			String port = EventUtil.getEventConfigProperty("CollectorRmiPort");
			collectoRmiPort = Integer.parseInt(port);
			
			String servicePort = EventUtil.getEventConfigProperty("CollectorRmiServicePort");
			collectoRmiServicePort = Integer.parseInt(servicePort);
		} catch (Exception e) {
			LogManager.getInstance().getRMILog().error("parse CollectorRmiPort error",e);
		}
		
		
		ClientSocketFactory csf = null;
		ServerSocketFactory ssf = null;

		try {
			// Client socket factory that is handed to both the registry and every exported
			// service, so remote callers are told to use it.
			csf = new ClientSocketFactory(true);

			// Reads the host name configured for RMI; it may be null if the JVM was started
			// without that property.
			String collectorIP = System.getProperty("java.rmi.server.hostname");

			// Server sockets are limited to TLSv1.2 and the two listed cipher suites, and are
			// bound using the RMI host name read above.
			ssf = new ServerSocketFactory(collectorIP,
					new String[] { "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA256" },
					new String[] { "TLSv1.2" }, true);

			// The registry listens on collectoRmiPort with the same socket factories, so looking
			// up a name also goes over TLS.
			registry = LocateRegistry.createRegistry(collectoRmiPort, csf, ssf);
		} catch (RemoteException e) {
			// Without a registry no service can be bound, so the process stops with status 1.
			LOGGER.error("rmi over ssl LocateRegistry.createRegistry(11099, csf, ssf) error ! Program exit", e);
			System.exit(1);
		}

		// RMI bind setup
		try {
			// Each service is exported on the shared service port with the same factories and is
			// then published under a string name. Remote clients look services up by that string,
			// so changing a name here breaks callers.
			SysManagerService sysManagerService = new SysManagerServiceImpl(collectoRmiServicePort, csf, ssf);
			// rebind replaces any object already bound under the name instead of failing, as bind
			// would.
			registry.rebind("sysManagerService", sysManagerService);

			DataStatService dataStatService = new DataStatServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("dataStatService", dataStatService);

			NormalAndExceptServiceImpl normalAndExceptionService = new NormalAndExceptServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("normalAndExceptionService", normalAndExceptionService);
			
			AnalyzeSuccessRateService analyzeSuccessRateService = new AnalyzeSuccessRateServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("analyzeSuccessRateService", analyzeSuccessRateService);

			FlowCompareService flowCompareService = new FlowCompareServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("flowCompareService", flowCompareService);

			ZonePacketService zonePacketService = new ZonePacketServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("zonePacketService", zonePacketService);

			FileTransService fileTransService = new FileTransServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("fileTransService", fileTransService);

			DynamicBaseLineService dynamicBaseLineService = new DynamicBaseLineServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("dynamicBaseLineService", dynamicBaseLineService);

			CapturePcapService capturePcapService = new CapturePcapServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("capturePcapService", capturePcapService);

			PcapProtocolQueryService pcapProtocolQueryService = new PcapProtocolQueryServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("pcapProtocolQueryService", pcapProtocolQueryService);

			ZoneStateService zoneStateService = new ZoneStateServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("zoneStateService", zoneStateService);

			ZoneDynBlackListService zoneDynBlackListService = new ZoneDynBlackListServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("zoneDynBlackListService", zoneDynBlackListService);

			// 纳管分区基线数据查询服务
			BaseLineDataRmiService baseline = new BaseLineDataServiceRmiImpl(collectoRmiServicePort, csf, ssf);
			// The published name zoneBaselineService differs from the variable and class names;
			// the string is the part that counts.
			registry.rebind("zoneBaselineService", baseline);

			// 攻击API服务
			AttackDataRmiService attackDataService = new AttackDataServiceRMIImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("attackDataService", attackDataService);

			// 纳管DNS源TopN服务
			ZoneDnsTopNServiceRmiImpl zoneDnsSrcTopNService = new ZoneDnsTopNServiceRmiImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("zoneDnsSrcTopNService", zoneDnsSrcTopNService);

			// 黑名单服务
			BlackListServiceRMIImpl blackListService = new BlackListServiceRMIImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("blackListService", blackListService);

			// 服务学习服务
			ServiceLearningRMIServiceImpl sericeLearningService = new ServiceLearningRMIServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("serviceLearningService", sericeLearningService);
			
			FoundDefaultIdRmiService foundDefaultIdRmiService = new FoundDefaultIdRmiServiceImpl(collectoRmiServicePort, csf, ssf);
			// Published as foundDefaultIdRelationService, not under the interface name.
			registry.rebind("foundDefaultIdRelationService", foundDefaultIdRmiService);
			
			NotifyFaultSeverityRuleService notifyFaultSeverityRuleService = new NotifyFaultSeverityRuleServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("notifyFaultSeverityRuleService", notifyFaultSeverityRuleService);
			
			ShowCollectorCounterService showCollectorCounterService = new ShowCollectorCounterServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("showCollectorCounterService", showCollectorCounterService);

			CollectorSendSyslogService collectorSendSyslogService = new CollectorSendSyslogServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("collectorSendSyslogService", collectorSendSyslogService);
			
			GuardCollectorStatus guardCollectorStatus = new GuardCollectorStatusImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("guardCollectorStatus", guardCollectorStatus);
			//TOPN IP流量 IP汇聚列表
			TopNIPFlowRmiService toponIPFlowService = new TopNIPFlowRmiImpl(collectoRmiServicePort, csf, ssf);
			// The name keeps the spelling toponIPFlowService; lookups must match it exactly.
			registry.rebind("toponIPFlowService", toponIPFlowService);
			
			CollectorLocationDevService collectorLocationDevService = new CollectorLocationDevImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("collectorLocationDevService", collectorLocationDevService);
			
			MssConfService mssConfService = new MssConfServiceImpl(collectoRmiServicePort, csf, ssf);
			registry.rebind("mssConfService", mssConfService);
			
			IntelligentDefenseConfigService intelligentDefenseService = new IntelligentDefenseConfigServiceImpl(collectoRmiServicePort, csf, ssf);
			// This is the only published name that starts with a capital letter.
			registry.rebind("IntelligentDefenseConfigService", intelligentDefenseService);
		} catch (RemoteException e) {
			// A failure at any bind stops the process, even if earlier services were already
			// bound.
			LOGGER.error("rmi service bind error! Program exit", e);
			System.exit(1);
		}

		// One shared handler is attached to every thread started below, so uncaught crashes in any
		// worker are handled in one place.
		CrashThreadHandler crashThreadHandler = CrashThreadHandler.getInstance();
		// ********INIT DATA START**********
		try {
			// The init-data thread is started but not joined, so everything after this runs at the
			// same time as the initial data load.
			InitDataFromAticThread initDataThread = new InitDataFromAticThread();
			// The handler is set before start() so that an exception thrown right at the beginning
			// of run is still caught.
			initDataThread.setUncaughtExceptionHandler(crashThreadHandler);
			initDataThread.start();
			LOGGER.info("initDataThread start OK !");
		} catch (Exception e) {
			LOGGER.error("InitDataFromAticThread start failed ! Program exit !", e);
			System.exit(1);
		}

		// ********INIT DATA END**********

		// ********DATABASE START**********
		try {
			PartitionThread partition = new PartitionThread();
			// PartitionThread is a Runnable wrapped in a named Thread. The name appears in thread
			// dumps and in whatever the crash handler records.
			Thread partitionThread = new Thread(partition, "manager table partition");
			partitionThread.setUncaughtExceptionHandler(crashThreadHandler);
			partitionThread.start();
			LOGGER.info("partitionThread start OK !");
		} catch (Exception e) {
			LOGGER.error("PartitionThread start failed ! Program exit !", e);
			System.exit(1);
		}

		try {
			// Baseline recycling runs on its own named thread, next to partition management.
			BaseLineRecycleThread baseLineRecycle = new BaseLineRecycleThread();
			Thread baseLineRecycleThread = new Thread(baseLineRecycle, "manager table baseline");
			baseLineRecycleThread.setUncaughtExceptionHandler(crashThreadHandler);
			baseLineRecycleThread.start();
			LOGGER.info("baseLineRecycleThread start OK !");
		} catch (Exception e) {
			LOGGER.error("PartitionThread start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********DATABASE END**********

		// ********START MONITOR**********
		try {
			// Device-check work runs on a thread named checkThread.
			CheckDevWorkThread checkThread = new CheckDevWorkThread();
			Thread monitorThread = new Thread(checkThread, "checkThread");
			monitorThread.setUncaughtExceptionHandler(crashThreadHandler);
			monitorThread.start();
			LOGGER.info("monitorThread start OK !");
		} catch (Exception e) {
			LOGGER.error("CheckDevWorkThread start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START MONITOR END**********

		// ********START ALARM**********
		try {
			// 黑名单提供的远程告警
			AlarmThread alarmThread = AlarmThread.getInstance();
			// AlarmThread is a singleton, so this start must happen only once in the process. A
			// second start() on the same Thread object would throw IllegalThreadStateException.
			alarmThread.setUncaughtExceptionHandler(crashThreadHandler);
			alarmThread.start();
			LOGGER.info("alarmThread start OK !");
		} catch (Exception e) {
			LOGGER.error("AlarmThread start failed ! Program exit !", e);
			System.exit(1);
		}
		try{
			// 黑洞的远程告警
			DivertAlarmThread blackholeAlarmThread = new DivertAlarmThread(2);
			blackholeAlarmThread.setName("BlackholeAlarmThread");
			blackholeAlarmThread.setUncaughtExceptionHandler(crashThreadHandler);
			blackholeAlarmThread.start();	
			LOGGER.info("blackholeAlarmThread start OK !");
			
			// div(黑洞、沙箱)的告警
			DivertAlarmThread divertAlarmThread = new DivertAlarmThread(1);
			divertAlarmThread.setName("DivertAlarmThread");
			divertAlarmThread.setUncaughtExceptionHandler(crashThreadHandler);
			divertAlarmThread.start();	
			LOGGER.info("divertAlarmThread start OK !");
			
			// Both divert threads are handed to the AlarmThread singleton only after they have
			// started. Until then, AlarmThread runs without references to them.
			AlarmThread.getInstance().setBlackholeAlarmThread(blackholeAlarmThread);
			AlarmThread.getInstance().setDivertAlarmThread(divertAlarmThread);	
			LOGGER.info("AlarmThread start OK !");
		}catch(Exception e){
			LOGGER.error("start blackholeAlarmThread or divertAlarmThread error",e);
			System.exit(1);
		}
		try {
			// alg之api syslog告警
			SyslogThread syslogThread = SyslogThread.getInstance();
			syslogThread.setUncaughtExceptionHandler(crashThreadHandler);
			syslogThread.start();
			LOGGER.info("syslogThread start OK !");
		} catch (Exception e) {
			LOGGER.error("AlarmThread start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START ALARM END**********

		// ********START xmlrmi链接**********
		try {
			// The connection singleton is a Runnable, so it gets its own named Thread wrapper
			// instead of being started directly.
			ConnectionRmiThread connectionRmiThread = ConnectionRmiThread.getInstance();
			Thread conRmi = new Thread(connectionRmiThread, "ConnectionRmiThread");
			conRmi.setUncaughtExceptionHandler(crashThreadHandler);
			conRmi.start();
			LOGGER.info("ConnectionRmiThread start OK !");
		} catch (Exception e) {
			LOGGER.error("ConnectionRmiThread start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START xmlrmi链接 END**********

		// ********START CountAnomalyTimeThread**********
		try {
			// getInstane is the accessor's actual spelling on CountAnomalyTimeThread.
			CountAnomalyTimeThread countThread = CountAnomalyTimeThread.getInstane();
			Thread count = new Thread(countThread, "countThread");
			count.setUncaughtExceptionHandler(crashThreadHandler);
			count.start();
			LOGGER.info("CountAnomalyTimeThread start OK !");
		} catch (Exception e) {
			LOGGER.error("CountAnomalyTimeThread start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START CountAnomalyTimeThread END**********

		// ********START Database Local query**********
		try {
			// The temporary table and the FoundIDUtil query setup share one try, so a failure in
			// either one ends startup.
			ZoneSecurityTableUtil zoneSecurityTableUtil = new ZoneSecurityTableUtil();
			zoneSecurityTableUtil.createZoneSecurityTemporaryTable();
			
			FoundIDUtil.getInstance().initQuery();
			LOGGER.info("FoundIDUtil initQuery OK !");
		} catch (Exception e) {
			LOGGER.error("Database(ZoneSecurityTableUtil or FoundIDUtil.getInstance().initQuery()) init failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START Database Local query END**********
		// ********START 9110 NETSTREAM**********
		try {
			// EventModel, NfaModel and PcapModel are singletons started through the common
			// ModelInterface.start(). Each has its own try, so one failing exits before the later
			// ones start.
			ModelInterface eventModel = EventModel.getInstance();
			eventModel.start();
			LOGGER.info("eventModel 9110 start OK !");
		} catch (Exception e) {
			LOGGER.error("EventModel start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START 9110 NETSTREAM END**********
		// ********START 9114 NFA**********
		try {
			ModelInterface nfaModel = NfaModel.getInstance();
			nfaModel.start();
			LOGGER.info("nfaModel 9114 start OK !");
		} catch(Exception e){
			LOGGER.error("NfaModel start failed! Program exit!", e);
			System.exit(1);
		}
		// ********START 9114 NFA END**********
		// ********START 9112 PCAPSTREAM**********
		try {
			ModelInterface pcapModel = PcapModel.getInstance();
			pcapModel.start();
			LOGGER.info("pcapModel 9112 start OK !");
		} catch (Exception e) {
			LOGGER.error("PcapModel start failed ! Program exit !", e);
			System.exit(1);
		}
		// ********START 9112 PCAPSTREAM END**********

		// ********START collector consume**********
		try {
			// A second variable named monitorThread, scoped to this try block, separate from the
			// device-check thread started earlier.
			MonitorCollectorThread monitorCollector = new MonitorCollectorThread();
			Thread monitorThread = new Thread(monitorCollector, "monitorCollector");
			monitorThread.setUncaughtExceptionHandler(crashThreadHandler);
			monitorThread.start();
			LOGGER.info("monitorThread start OK !");
		} catch (Exception e) {
			LOGGER.error("MonitorThread start failed ! Program exit !", e);
			System.exit(1);
		}

		// ********START collector consume END**********

		// ********START SUMMARY**********
		try {
			// SummaryThread is a Thread subclass and is started directly.
			SummaryThread summaryThread = new SummaryThread();
			summaryThread.setUncaughtExceptionHandler(crashThreadHandler);
			summaryThread.start();
			LOGGER.info("summaryThread start OK !");
		} catch (Exception e) {
			LOGGER.error("SummaryThread start failed ! Program exit !", e);
			System.exit(1);
		}

		// ********START SUMMARY END**********

		// 定时压缩日志
		try {
			// The zip worker is given the relative names "log" as its target and "logback" as its
			// backup directory before it starts.
			ZipThread zt = new ZipThread();
			zt.setTarget("log");
			zt.setLogBackDir("logback");
			zt.setUncaughtExceptionHandler(crashThreadHandler);
			zt.start();
			LOGGER.info("ZipThread start OK !");
		} catch (Exception e) {
			LOGGER.error("ZipThread start failed ! Program exit !", e);
			System.exit(1);
		}

		// 开启jmx线程服务
		try {
			// The two MBeanResourceFactory monitors are static threads started here. Unlike the
			// earlier steps, a failure is only logged and startup continues.
			MBeanResourceFactory.HTML_ADAPTOR_MONITOR.setUncaughtExceptionHandler(crashThreadHandler);
			MBeanResourceFactory.HTML_ADAPTOR_MONITOR.start();
			
			MBeanResourceFactory.MEMORY_CONTROL.setUncaughtExceptionHandler(crashThreadHandler);
			MBeanResourceFactory.MEMORY_CONTROL.start();
			
			LOGGER.info("MBeanResourceFactory start OK !");
		} catch (Exception e) {
			LOGGER.error("jmx start failed ! Program exit !", e);
		}
		
		//启动联通UDP日志接收线程
		stratUnicomLogThread(crashThreadHandler);
		// The next message is logged once the helper returns, whether or not the receiver thread
		// was actually started.
		LOGGER.info("stratUnicomLogThread start OK !");

		LOGGER.info("collector start OK !");

	}

	/**
	 * Static shutdown entry point: it logs and then ends the JVM with status 0, separate from the
	 * status 1 used on startup failures. It does not unbind services or stop threads itself.
	 */
	public static void stop(String args[]) {
		LOGGER.info("Collector service shutdown.");
		// just bridge call the lower level stop method.
		systemExit();

	}

	/**
	 * System.exit runs the JVM shutdown hooks and then stops every thread started by start.
	 */
	private static void systemExit() {
		System.exit(0);
	}

	/**
	 * @discription 启动联通日志接收线程
	 */
	private void stratUnicomLogThread(CrashThreadHandler crashThreadHandler) {
		// Gets the CleanLogProcessThread singleton and attaches the shared crash handler, even
		// when the thread will not be started.
		try {
			 CleanLogProcessThread processThread = CleanLogProcessThread.getInstance();
			 processThread.setUncaughtExceptionHandler(crashThreadHandler);
			 // The thread is started only when isUnicomSocEnable returns true; otherwise it stays
			 // unstarted and nothing else happens.
			 if(processThread.isUnicomSocEnable()) {
				 processThread.start();
			 }
		} catch (Exception e) {
			// A failure here is logged and start still goes on to report success, unlike most
			// steps, which exit.
			LOGGER.error("CleanLogProcessThread start failed ! Program exit !", e);
		}
	}
}
