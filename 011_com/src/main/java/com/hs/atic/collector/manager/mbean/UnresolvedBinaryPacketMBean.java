/*
 * Management view of packet processing: the receive rate, the thread counts and resolve rates for
 * flow and capture packets, and the count and memory of packets still waiting to be resolved.
 * Rates and memory are returned as display strings that carry their units.
 */
package com.hs.atic.collector.manager.mbean;

/**
 * 监控数据采集处理过程详情
 * 
 */
public interface UnresolvedBinaryPacketMBean {
	
	/**
     * 包接收速率
     * @return
     */
    String getPacketReceivedRate();

    int getFlowPacketResolvedThreadCount();
    
    String getFlowPacketResolvedRate();
    
    /**
     * 网络包处理线程数
     * @return
     */
    int getCapturePacketResolvedThreadCount();
    /**
     * 网络包解析速率
     * @return
     */
    String getCapturePacketResolvedRate();

    int getUnresolvedFlowPacketCount();

    String getUnresolvedFlowPacketMemory();
    /**
     * 未解析的网络包数量
     * @return
     */
    int getUnresolvedCapturePacketCount();
    /**
     * 未解析的网络包占用内存
     * @return
     */
    String getUnresolvedCapturePacketMemory();
}
