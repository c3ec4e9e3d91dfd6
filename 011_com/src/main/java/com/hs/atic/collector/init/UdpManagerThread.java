/*
 * Receives UDP datagrams on one port in an endless loop. Each datagram is forwarded to a
 * PacketsTransponder and, while the disk check passes, handed to every registered
 * EventTypeProcessor in the order they were added. The socket binds to the address named by the
 * java.rmi.server.hostname system property, and a socket that cannot be opened ends the whole
 * process. While traffic arrives, the loop logs and reports the packet rate to the shared
 * UNRESOLVED_BINARY_PACKET MBean about once a second.
 */
package com.hs.atic.collector.init;

import com.hs.atic.collector.biz.event.process.EventTypeProcessor;
import com.hs.atic.collector.biz.monitor.MonitorCollector;
import com.hs.atic.collector.biz.pcap.PcapModel;
import com.hs.atic.collector.manager.agent.resource.MBeanResourceFactory;
import com.hs.atic.collector.transponder.PacketsTransponder;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class UdpManagerThread extends Thread {
	private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
	private static final long THOU = 1000;
	private int port = 9110;
	// 每个端口对应一个处理器列表，用来将发送给每个端口的消息按照消息类型分别处理
	private List<EventTypeProcessor> processorList = new ArrayList<EventTypeProcessor>();
	// 消息转发器
	private PacketsTransponder transponder = new PacketsTransponder();

	public UdpManagerThread(int port) {
		super();
		this.setName("UDP Receiver Thread " + port);
		this.port = port;
	}

	public void addTypeProcessor(EventTypeProcessor processor) {
		processorList.add(processor);
	}

	@Override
	public void run() {
		// Bind and buffer-size failures are SocketExceptions caught below, including one thrown by
		// the fallback constructor, so any of them exits the JVM with status 1.
		DatagramSocket socket = null;
		try {
			String collectorIP = System.getProperty("java.rmi.server.hostname");
			// On port 9112 the PcapModel capture resources are set up before the socket opens; a
			// failure there is only logged, and listening still starts.
			if (port == 9112) {
				// 9112端口先初始化抓包资源
				try {
					LOGGER.error("pcapThreadInitResource start");
					PcapModel.getInstance().pcapThreadInitResource();
					LOGGER.error("pcapThreadInitResource end");
				} catch (Exception e) {
					LOGGER.error("PcapBuilder loadPcapTaskFromDb error" + e);
				}

			}
			try {
				// An unset property makes getByName return the loopback address; an unresolvable
				// name falls back to binding the port on all local addresses.
				InetAddress iddr = InetAddress.getByName(collectorIP);
				socket = new DatagramSocket(this.port, iddr);
			} catch (UnknownHostException e) {
				LOGGER.error("create socket error for port=" + this.port + ", collectorIP=" + collectorIP);
				socket = new DatagramSocket(this.port);
			}
			socket.setReceiveBufferSize(CommonUtil.getSocketReciveBufferSize());
		} catch (SocketException e) {
			LOGGER.fatal("can't open socket " + this.port + " on local, program exit.", e);
			System.exit(1);
		}
		LOGGER.error("begin listening on :" + this.port);

		byte[] buf = null;
		DatagramPacket packet = null;
		int receiveCount = 0;
		long recentStaticsTime = System.currentTimeMillis();
		// packetMaxLength每个数据包最大的buf
		int packetMaxLength = CommonUtil.getPacketMaxLength();
		while (true) {
			try {
				// Because a new buffer is allocated for every datagram, a packet passed on below
				// is never overwritten by the next receive.
				buf = new byte[packetMaxLength];
				packet = new DatagramPacket(buf, buf.length);
				// 接收数据报
				socket.receive(packet);
				receiveCount++;
				// 统计包接收数量
				if ((System.currentTimeMillis() - recentStaticsTime) > THOU) {
					if (System.currentTimeMillis() - recentStaticsTime > 10 * THOU) {
						receiveCount = 0;
					}
					String className = Thread.currentThread().getName();
					LOGGER.info("className : " + className + " revice log num=" + receiveCount + " per second");
					MBeanResourceFactory.UNRESOLVED_BINARY_PACKET.addPacketReceivedInfo(System.currentTimeMillis(),
							(int) (receiveCount * THOU / (System.currentTimeMillis() - recentStaticsTime)),
							receiveCount, recentStaticsTime);
					recentStaticsTime = System.currentTimeMillis();
					receiveCount = 0;
				}
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("recieve 1 packet from " + packet.getAddress() + ":" + this.port);
				}
				// 转发数据报
				transponder.transmit(packet);
				// Forwarding above happens in every case; only the type processors are skipped
				// while MonitorCollector reports the disk as not OK.
				if (MonitorCollector.isDiskOk()) {
					// 获取该接收端口对应的消息处理器列表，将各类型的消息按照不同类型处理
					for (EventTypeProcessor typeProcessor : processorList) {
						typeProcessor.processPacket(packet);
					}
				}
				// 处理报文后释放
				packet = null;
			} catch (Exception throwable) {
				LOGGER.error("throwable: " + throwable);
				// Any exception, including one thrown by a processor, is logged; the thread then
				// pauses one second and keeps receiving, since the loop has no exit.
				try {
					// 出错后休眠一秒再继续接收
					Thread.sleep(1 * THOU);
				} catch (InterruptedException e) {
					LOGGER.error("Thread is exception: " + e);
				}
			}
		}
	}
}
