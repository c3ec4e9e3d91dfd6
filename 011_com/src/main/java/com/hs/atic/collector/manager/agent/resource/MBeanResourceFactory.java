/*
 * Holds the collector's process-wide JMX settings: fixed constants, values derived from the JVM at
 * class load, and single shared instances of the agent, every MBean and two control threads, which
 * this class creates but never starts. The capacity getters fill their static fields lazily. While
 * a field still equals its default it is recomputed, either from the maximum heap size or from an
 * event configuration key parsed with Integer.parseInt, and on an exception the default is kept. A
 * value that differs from the default is returned unchanged by every later call, while one equal
 * to the default is recomputed each time. No locking is used around these fields.
 */
package com.hs.atic.collector.manager.agent.resource;

import com.hs.atic.collector.manager.agent.CollectorJmxAgent;
import com.hs.atic.collector.manager.control.AgentMonitor;
import com.hs.atic.collector.manager.control.MemoryControl;
import com.hs.atic.collector.manager.mbean.AbnormalFlow;
import com.hs.atic.collector.manager.mbean.AlarmMessage;
import com.hs.atic.collector.manager.mbean.BaselineInfo;
import com.hs.atic.collector.manager.mbean.BlacklistFlow;
import com.hs.atic.collector.manager.mbean.DashboardInfo;
import com.hs.atic.collector.manager.mbean.DnsDefendFlow;
import com.hs.atic.collector.manager.mbean.FlowMessage1hour;
import com.hs.atic.collector.manager.mbean.FlowMessage5min;
import com.hs.atic.collector.manager.mbean.FlowMessage70sec;
import com.hs.atic.collector.manager.mbean.JVMInfo;
import com.hs.atic.collector.manager.mbean.PacketCapture;
import com.hs.atic.collector.manager.mbean.ServiceLearningInfo;
import com.hs.atic.collector.manager.mbean.SrcAndContentTopNFlow;
import com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacket;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;

import java.lang.management.ManagementFactory;

import org.apache.log4j.Logger;

/**
 * MBeans相关接口类，定义了全局变量和方法
 */
public final class MBeanResourceFactory {
	public static final Logger LOGGER = LogManager.getInstance().getJmxLog();
	public static final String DOMAIN = "Collector";

	/**
	 * 是否进行统计
	 */
	public static final boolean STATICS_FLAG = true;
	/**
	 * 是否启动html
	 */
	public static final String START_HTML_ADAPTOR_TAG = "html_adaptor_start";
	/**
	 * html端口
	 */
	public static final String START_HTML_ADAPTOR_PORT_TAG = "html_adaptor_port";
	/**
	 * 默认的html适配器端口
	 */
	public static final int DEFAULT_HTML_ADAPTOR_PORT = 9092;
	/**
	 * HTML适配器状态值
	 */
	public static final String START_HTML_ADAPTOR = "1";
	/**
	 * 筛选流量比例
	 */
	public static final float PARA_MIN_FLOW = (float) 0.8;
	/**
	 * 获取当前jmx负责筛选数据的时间
	 */
	public static final int INTERVAL_TIME = 5;
	/**
	 * 聚合的数据需要有多大的规模
	 */
	public static final int FLOW_PARSE_SIZE = 100;
	/**
	 * 获取内存的监控时间：5s
	 */
	public static final int CONTROL_TIME = 5;

	/**
	 * Read once at class load; the JVM always reports at least one processor.
	 */
	public static final int CPU_SIZE = ManagementFactory.getOperatingSystemMXBean().getAvailableProcessors();

	/**
	 * Leaves one processor free when there are several: 8 processors give 7 parser threads, while
	 * 1 processor still gives 1.
	 */
	public static final int PARSER_THREAD_COUNT = CPU_SIZE > 1 ? CPU_SIZE - 1 : CPU_SIZE;

	public static final int DATAGRAMPACKET_BASIC_SIZE = 200;

	/**
	 * 最大可用内存
	 */
	public static final int CAN_USED_MAX_JVMMEMORY = (int) (Runtime.getRuntime().maxMemory() / (1024 * 1024));

	/**
	 * Reading any of these fields, or calling any method here, initializes the class, which
	 * constructs the agent, every MBean and both threads at once; CollectorJmxAgent.start
	 * registers fourteen of these MBean instances.
	 */
	public static final CollectorJmxAgent AGENT = new CollectorJmxAgent();
	public static final JVMInfo JVM_INFO = new JVMInfo();
	public static final UnresolvedBinaryPacket UNRESOLVED_BINARY_PACKET = new UnresolvedBinaryPacket();
	public static final FlowMessage70sec FLOW_MESSAGE_70SEC = new FlowMessage70sec();
	public static final FlowMessage5min FLOW_MESSAGE_5MIN = new FlowMessage5min();
	public static final FlowMessage1hour FLOW_MESSAGE_1HOUR = new FlowMessage1hour();
	public static final AbnormalFlow ABNORMAL_FLOW = new AbnormalFlow();
	public static final BlacklistFlow BLACKLIST_FLOW = new BlacklistFlow();
	public static final PacketCapture PACKET_CAPTURE = new PacketCapture();
	public static final BaselineInfo BASELINE_INFO = new BaselineInfo();
	public static final ServiceLearningInfo SERVICE_LEARNING_INFO = new ServiceLearningInfo();
	public static final SrcAndContentTopNFlow SRC_AND_CONTENT_TOPN_FLOW = new SrcAndContentTopNFlow();
	public static final DnsDefendFlow DNS_DEFEND_FLOW = new DnsDefendFlow();
	
	public static final DashboardInfo DASHBOARD_INFO = new DashboardInfo();

	//告警的固定平台的变量
	public static final AlarmMessage ALARM_MESSAGE = new AlarmMessage();
	/**
	 * 管理内存
	 */
	public static final Thread MEMORY_CONTROL = new Thread(MemoryControl.getInstance());

	/**
	 * HTML代理监控线程
	 */
	public static final Thread HTML_ADAPTOR_MONITOR = new Thread(new AgentMonitor());
	/**
	 * 默认设置的最大的流量的个数
	 */
	public static final int DEFAULT_MAX_FLOW_COUNT = 15000;
	/**
	 * 默认设置的最小的流量筛选的个数
	 */
	public static final int DEFAULT_MIN_FLOW_COUNT = 10000;

	/**
	 * 最大可用于服务学习的资产数量
	 */
	public static final int DEFAULT_MAX_SERVICE_LEARING_COUNT = 40000;

	/**
	 * 默认设置的最大的异常流量的个数
	 */
	public static final int DEFAULT_MAX_ABNORMAL_COUNT = 1001;
	/**
	 * 默认设置的最小的异常流量筛选的个数
	 */
	public static final int DEFAULT_MIN_ABNORMAL_COUNT = 801;
	
	/**
	 * 源区TOPN最大的队列个数
	 */
	public static final int DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT = 440000;
	/**
	 * 源区TOPN最小的队列个数
	 */
	public static final int DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT = 390000;
	
	/**
	 * 最大的僵尸网络，木马，蠕虫病毒队列个数
	 */
	public static final int DEFAULT_MAX_BOTS_NET_COUNT = 290000;
	/**
	 * 最小的僵尸网络，木马，蠕虫病毒队列个数
	 */
	public static final int DEFAULT_MIN_BOTS_NET_COUNT = 240000;

	/**
	 * 取用的资产抓包资产的最大值
	 */
	public static final int DEFAULT_MAX_CAPTURE_COUNT = 20000;

	/**
	 * Unlike the other defaults this one is private; it serves as both the fallback and the "not
	 * yet loaded" marker for the blacklist getters.
	 */
	private static final int DEFAULT_MAX_BLACKLIST_COUNT = 9999;

	/**
	 * Each of these starts at its default, which doubles as the "not yet loaded" marker tested by
	 * the matching getter.
	 */
	private static int maxFlowCount = DEFAULT_MAX_FLOW_COUNT;
	private static int minFlowCount = DEFAULT_MIN_FLOW_COUNT;
	
	private static int maxServiceLearingCount = DEFAULT_MAX_SERVICE_LEARING_COUNT; 

	private static int maxAbnormalCount = DEFAULT_MAX_ABNORMAL_COUNT;
	private static int minAbnormalCount = DEFAULT_MIN_ABNORMAL_COUNT;
	
	private static int maxSrcandcontentTopnCount = DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT;
	private static int minSrcandcontentTopnCount = DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT;

	private static int maxBotsNetCount = DEFAULT_MAX_BOTS_NET_COUNT;
	private static int minBotsNetCount = DEFAULT_MIN_BOTS_NET_COUNT;

	private static int maxCpatureCount = DEFAULT_MAX_CAPTURE_COUNT;

	private static int maxBlackListFlowCount = DEFAULT_MAX_BLACKLIST_COUNT;

	private MBeanResourceFactory() {
		super();
	}

	/**
	 * Heap tiers, traced: under 2000 MiB the value stays 15000, and under 3000 MiB it becomes
	 * 40000. Under 16000 MiB it is 40000 times whole GiB, e.g. 4096 MiB → 4 → 160000 and 3000 MiB
	 * → 2 → 80000. At 16000 MiB and above it is 600000. Only the first tier equals the default, so
	 * small heaps recompute on every call with the same result.
	 */
	public static int getMaxFlowCount() {
		try {
			if (maxFlowCount == DEFAULT_MAX_FLOW_COUNT) {
				int baseNum = 40000;
				if (CAN_USED_MAX_JVMMEMORY < 2000) {
					maxFlowCount = DEFAULT_MAX_FLOW_COUNT;
				} else if (CAN_USED_MAX_JVMMEMORY < 3000) {
					maxFlowCount = baseNum;
				} else if (CAN_USED_MAX_JVMMEMORY < 16000) {
					maxFlowCount = baseNum * (CAN_USED_MAX_JVMMEMORY/1024);
				} else {
					maxFlowCount = 600000;
				}
			}
		} catch (RuntimeException e) {
			LOGGER.error("read config error content error,key is maxFlowCount");
			maxFlowCount = DEFAULT_MAX_FLOW_COUNT;
		}
		return maxFlowCount;
	}

	public static int getMinFlowCount() {
		try {
			if (minFlowCount == DEFAULT_MIN_FLOW_COUNT) {
				// Takes 80 percent of the max, truncated: a max of 160000 gives 128000 and a max
				// of 15000 gives 12000. No heap tier yields 10000, so the result is kept after the
				// first call.
				minFlowCount = (int) (getMaxFlowCount() * PARA_MIN_FLOW);
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is minFlowCount");
			minFlowCount = DEFAULT_MIN_FLOW_COUNT;
		}

		return minFlowCount;
	}
	
	
	public static int getMaxServiceLearingCount() {
		try {
			if (maxServiceLearingCount == DEFAULT_MAX_SERVICE_LEARING_COUNT) {
				// Integer.parseInt throws NumberFormatException for a missing (null) or
				// non-numeric value. The catch then restores the default, and the next call tries
				// the key again.
				maxServiceLearingCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxServiceLearingCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxServiceLearingCount");
			maxServiceLearingCount = DEFAULT_MAX_SERVICE_LEARING_COUNT;
		}

		return maxServiceLearingCount;
	}

	public static int getMaxAbnormalCount() {
		try {
			if (maxAbnormalCount == DEFAULT_MAX_ABNORMAL_COUNT) {
				// The four tiers, 1000, 2000, 5000 and 10000, all differ from the default 1001, so
				// this value is worked out once and then kept.
				if (CAN_USED_MAX_JVMMEMORY < 2000) {
					maxAbnormalCount = 1000;
				} else if (CAN_USED_MAX_JVMMEMORY < 3000){
					maxAbnormalCount = 2000;
				} else if(CAN_USED_MAX_JVMMEMORY < 4000) {
					maxAbnormalCount = 5000;
				} else {
					maxAbnormalCount = 10000;
				}
			}

		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxAbnormalCount");
			maxAbnormalCount = DEFAULT_MAX_ABNORMAL_COUNT;
		}

		return maxAbnormalCount;
	}

	public static int getMinAbnormalCount() {
		try {
			if (minAbnormalCount == DEFAULT_MIN_ABNORMAL_COUNT) {
				// 80 percent of the tier, truncated: 1000 → 800, 2000 → 1600, 5000 → 4000, 10000 →
				// 8000. None equals the default 801, so the value is computed once.
				minAbnormalCount = (int) (getMaxAbnormalCount() * PARA_MIN_FLOW);
			}

		} catch (Exception e) {
			LOGGER.error("read config error content error,key is minAbnormalCount");
			minAbnormalCount = DEFAULT_MIN_ABNORMAL_COUNT;
		}

		return minAbnormalCount;
	}
	
	
	/**
	 * 取到源区TOPN
	 * 
	 */
	public static int getMaxSrcandcontentTopnCount() {
		try {
			if (maxSrcandcontentTopnCount == DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT) {
				// Reads key maxSrcandcontentTopnCount. The matching min getter reads its own key
				// and, unlike the flow and abnormal minimums, is not derived from this value.
				maxSrcandcontentTopnCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxSrcandcontentTopnCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxSrcandcontentTopnCount");
			maxSrcandcontentTopnCount = DEFAULT_MAX_SRCANDCONTENT_TOPN_COUNT;
		}

		return maxSrcandcontentTopnCount;
	}
	
	/**
	 * 取到源区TOPN最小值
	 * 
	 */
	public static int getMinSrcandcontentTopnCount() {
		try {
			if (minSrcandcontentTopnCount == DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT) {
				minSrcandcontentTopnCount = Integer.parseInt(EventUtil.getEventConfigProperty("minSrcandcontentTopnCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is minSrcandcontentTopnCount");
			minSrcandcontentTopnCount = DEFAULT_MIN_SRCANDCONTENT_TOPN_COUNT;
		}

		return minSrcandcontentTopnCount;
	}
	
	public static int getMaxBotsNetCount() {
		try {
			if (maxBotsNetCount == DEFAULT_MAX_BOTS_NET_COUNT) {
				// Like the top-N pair, the bot-network limits come from two separate keys,
				// maxBotsNetCount and minBotsNetCount, read independently.
				maxBotsNetCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxBotsNetCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxBotsNetCount");
			maxBotsNetCount = DEFAULT_MAX_BOTS_NET_COUNT;
		}

		return maxBotsNetCount;
	}

	public static int getMinBotsNetCount() {
		try {
			if (minBotsNetCount == DEFAULT_MIN_BOTS_NET_COUNT) {
				minBotsNetCount = Integer.parseInt(EventUtil.getEventConfigProperty("minBotsNetCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is minBotsNetCount");
			minBotsNetCount = DEFAULT_MIN_BOTS_NET_COUNT;
		}

		return minBotsNetCount;
	}

	public static int getMaxCpatureCount() {
		try {
			if (maxCpatureCount == DEFAULT_MAX_CAPTURE_COUNT) {
				// The configuration key read is maxCaptureCount, while the log message below names
				// maxCpatureCount.
				maxCpatureCount = Integer.parseInt(EventUtil.getEventConfigProperty("maxCaptureCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxCpatureCount");
			maxCpatureCount = DEFAULT_MAX_CAPTURE_COUNT;
		}

		return maxCpatureCount;
	}

	public static int getMaxBlackListCount() {
		try {
			if (maxBlackListFlowCount == DEFAULT_MAX_BLACKLIST_COUNT) {
				// The key read is baseMaxBlackListFlowCount. On a parse failure the field is never
				// reassigned, so it stays at the default 9999 until a parse succeeds.
				maxBlackListFlowCount = Integer.parseInt(EventUtil.getEventConfigProperty("baseMaxBlackListFlowCount"));
			}
		} catch (Exception e) {
			LOGGER.error("read config error content error,key is maxBlackListFlowCount");
		}
		return maxBlackListFlowCount;
	}

	/**
	 * Goes through getMaxBlackListCount, so config is loaded first. It gives 9999 × 0.8, truncated
	 * to 7999, only while the max is still the default.
	 */
	public static int getMinBlackListFlowCount() {
		return (int) (getMaxBlackListCount() * PARA_MIN_FLOW);
	}
}
