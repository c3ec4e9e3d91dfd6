/*
 * Creates a fresh JMX MBeanServer, registers the collector's fourteen shared MBean singletons from
 * MBeanResourceFactory under "Collector:name=..." names, and unregisters them again on shutdown.
 * start records each name in a list only after its registration succeeds, and shutdown walks that
 * list, so it removes exactly what start managed to register. Both methods log failures instead of
 * throwing them.
 */
package com.hs.atic.collector.manager.agent;

import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.util.LogManager;

import java.util.ArrayList;
import java.util.List;

import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

public class CollectorJmxAgent {
	private static final Logger LOGGER = LogManager.getInstance().getJmxLog();

	/**
	 * Set by start. Each call to start replaces it with a new server, while the name list keeps
	 * growing across calls until shutdown clears it.
	 */
	MBeanServer server;

	// 保存从MBeanServer中注册的mbean名称.
	List<ObjectName> objectName = new ArrayList<>();

	/**
	 * 启动一个新的代理
	 */
	public void start(int port) {
		// MBeanServerFactory.createMBeanServer also keeps a reference to the new server inside the
		// factory, where findMBeanServer can locate it; the domain passed here, "Collector", is
		// the same string used as the domain of every ObjectName below.
		this.server = MBeanServerFactory.createMBeanServer(MBeanResourceFactory.DOMAIN);
		ObjectName jvmInfoName = null;
		ObjectName unresolvedBinaryPacketName = null;
		ObjectName flowMessage70secName = null;
		ObjectName flowMessage5minName = null;
		ObjectName flowMessage1hourName = null;
		ObjectName abnormalFlowName = null;
		ObjectName blacklistFlowName = null;
		ObjectName packetCaptureName = null;
		ObjectName baselineInfoName = null;
		ObjectName serviceLearningInfoName = null;
		ObjectName srcAndContentTopNFlowName = null;
		ObjectName botnetTrojanhorsesWormsName = null;
		ObjectName dnsDefendFlowName = null;
		ObjectName dashboardInfoName = null;
		ObjectName alarmMessageName = null;
		// Registration runs in a fixed order and stops at the first exception. MBeans registered
		// before it stay registered and listed, and the rest are skipped. For example, if
		// BlacklistFlow is rejected as not compliant, the first six remain registered and the last
		// eight are never registered.
		try {
			// jvm info
			jvmInfoName = new ObjectName("Collector:name=JVMInfo");
			server.registerMBean(MBeanResourceFactory.JVM_INFO, jvmInfoName);
			objectName.add(jvmInfoName);

			// unresolved binary packet
			unresolvedBinaryPacketName = new ObjectName("Collector:name=UnresolvedBinaryPacket");
			// UdpManagerThread writes its per-second packet statistics into this same
			// UNRESOLVED_BINARY_PACKET instance, so those figures become visible through this
			// registration.
			server.registerMBean(MBeanResourceFactory.UNRESOLVED_BINARY_PACKET, unresolvedBinaryPacketName);
			objectName.add(unresolvedBinaryPacketName);

			// 70secs flow message
			flowMessage70secName = new ObjectName("Collector:name=FlowMessage70sec");
			server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_70SEC, flowMessage70secName);
			objectName.add(flowMessage70secName);

			// 5min flow message
			flowMessage5minName = new ObjectName("Collector:name=FlowMessage5min");
			server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_5MIN, flowMessage5minName);
			objectName.add(flowMessage5minName);

			// 1hour flow message
			flowMessage1hourName = new ObjectName("Collector:name=FlowMessage1hour");
			server.registerMBean(MBeanResourceFactory.FLOW_MESSAGE_1HOUR, flowMessage1hourName);
			objectName.add(flowMessage1hourName);

			// Abnormal flow
			abnormalFlowName = new ObjectName("Collector:name=AbnormalFlow");
			server.registerMBean(MBeanResourceFactory.ABNORMAL_FLOW, abnormalFlowName);
			objectName.add(abnormalFlowName);

			// blacklist flow
			blacklistFlowName = new ObjectName("Collector:name=BlacklistFlow");
			server.registerMBean(MBeanResourceFactory.BLACKLIST_FLOW, blacklistFlowName);
			objectName.add(blacklistFlowName);

			// packetCapture
			packetCaptureName = new ObjectName("Collector:name=PacketCapture");
			server.registerMBean(MBeanResourceFactory.PACKET_CAPTURE, packetCaptureName);
			objectName.add(packetCaptureName);

			// baseline
			baselineInfoName = new ObjectName("Collector:name=BaselineInfo");
			server.registerMBean(MBeanResourceFactory.BASELINE_INFO, baselineInfoName);
			objectName.add(baselineInfoName);

			// service learning
			serviceLearningInfoName = new ObjectName("Collector:name=ServiceLearningInfo");
			server.registerMBean(MBeanResourceFactory.SERVICE_LEARNING_INFO, serviceLearningInfoName);
			objectName.add(serviceLearningInfoName);

			// SrcAndContentTopNFlow
			srcAndContentTopNFlowName = new ObjectName("Collector:name=SrcAndContentTopNFlow");
			server.registerMBean(MBeanResourceFactory.SRC_AND_CONTENT_TOPN_FLOW, srcAndContentTopNFlowName);
			objectName.add(srcAndContentTopNFlowName);

			// DnsDefendFlow
			dnsDefendFlowName = new ObjectName("Collector:name=DnsDefendFlow");
			server.registerMBean(MBeanResourceFactory.DNS_DEFEND_FLOW, dnsDefendFlowName);
			objectName.add(dnsDefendFlowName);

			// dashboardInfo
			dashboardInfoName = new ObjectName("Collector:name=DashboardInfo");
			server.registerMBean(MBeanResourceFactory.DASHBOARD_INFO, dashboardInfoName);
			objectName.add(dashboardInfoName);
			
			// alarmMessageInfo
			alarmMessageName = new ObjectName("Collector:name=AlarmMessage");
			server.registerMBean(MBeanResourceFactory.ALARM_MESSAGE, alarmMessageName);
			objectName.add(alarmMessageName);
		} catch (MalformedObjectNameException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (InstanceAlreadyExistsException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (MBeanRegistrationException e) {
			LOGGER.error(e.getMessage(), e);
		} catch (NotCompliantMBeanException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}


	/**
	 * 注销已注册的MBean.
	 */
	public void shutdown() {
		// A name that is not found or fails to unregister is logged, and the loop continues with
		// the next name.
		for (ObjectName name : objectName) {
			try {
				if (null != this.server) {
					this.server.unregisterMBean(name);
				}
			} catch (MBeanRegistrationException e) {
				LOGGER.error(e.getMessage(), e);
			} catch (InstanceNotFoundException e) {
				LOGGER.error(e.getMessage(), e);
			}
		}

		// Replacing the list makes a repeated shutdown a no-op; the server object itself stays in
		// the field.
		objectName = new ArrayList<>();
	}

}
