/*
 * Reports packet-processing figures for management. Some come from a snapshot that a caller pushes
 * in, and some are read live from a capture buffer and a flow queue that are attached by setters.
 * addPacketReceivedInfo replaces the last receive time, rate, count and count start time together,
 * and getPacketReceivedRate reports 0pps once that snapshot is over ten seconds old. The
 * capture-buffer getters use captureBuffer directly, so setCaptureBuffer must be called before any
 * of them or toString, while the flow-queue count accepts a null queue. The thread counts and the
 * flow rate and memory figures are fixed values.
 */
package com.hs.atic.collector.manager.mbean;

import com.hs.atic.collector.biz.CounterBuffer;
import com.hs.atic.collector.biz.event.process.TimeDatagramPacket;

import java.util.concurrent.ConcurrentLinkedQueue;

public class UnresolvedBinaryPacket implements UnresolvedBinaryPacketMBean{
    
    /**
     * Stored as given by addPacketReceivedInfo and shown with a "pps" suffix.
     */
    private int packetReceivedRate;
    /**
     * Compared with System.currentTimeMillis, so callers must pass epoch milliseconds.
     */
    private long packetReceivedLastTime;
    
    private ConcurrentLinkedQueue<TimeDatagramPacket> flowQueue;
    private CounterBuffer<?> captureBuffer;
    private int receiveCount;
    private long beginCountTime;
    

    public ConcurrentLinkedQueue<TimeDatagramPacket> getFlowQueue() {
        return flowQueue;
    }

    public void setFlowQueue(ConcurrentLinkedQueue<TimeDatagramPacket> flowQueue) {
        this.flowQueue = flowQueue;
    }

    public CounterBuffer<?> getCaptureBuffer() {
        return captureBuffer;
    }

    public void setCaptureBuffer(CounterBuffer<?> captureBuffer) {
        this.captureBuffer = captureBuffer;
    }


    /**
     * Nothing is summed here; each call overwrites the previous snapshot with the values as given.
     */
    public void addPacketReceivedInfo(long receivedTime, int rate, int count, long recentStaticsTime) {
        this.packetReceivedLastTime = receivedTime;
        this.packetReceivedRate = rate;
        this.receiveCount = count;
        this.beginCountTime = recentStaticsTime;
    }
    
    /**
     * These three getters and getUnresolvedMemory are not part of UnresolvedBinaryPacketMBean.
     */
    public long getPacketReceivedLastTime() {
        return packetReceivedLastTime;
    }

    public int getReceiveCount() {
        return receiveCount;
    }
    
    public long getBeginCountTime() {
        return beginCountTime;
    }
    
    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getFlowPacketResolvedThreadCount()
     */
    @Override
    public int getFlowPacketResolvedThreadCount() {
    	return 9092;
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getCapturePacketResolvedThreadCount()
     */
    @Override
    public int getCapturePacketResolvedThreadCount() {
    	return 1;
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getPacketReceivedRate()
     */
    @Override
    public String getPacketReceivedRate() {
    	// If the last report was 12,000 ms ago, 12000 > 10000 gives "0pps"; exactly 10,000 ms ago
    	// still shows the stored rate. A snapshot that was never set has time 0, so it always
    	// reads as "0pps".
    	if (System.currentTimeMillis() - this.packetReceivedLastTime > 10 * 1000) {
    		return "0pps";
    	}
    	return packetReceivedRate + "pps"; 
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getUnresolvedCapturePacketCount()
     */
    @Override
    public int getUnresolvedCapturePacketCount() {
        // Throws NullPointerException until setCaptureBuffer has been called.
        return captureBuffer.getUnresolvedPacketCount();
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getUnresolvedCapturePacketMemory()
     */
    @Override
    public String getUnresolvedCapturePacketMemory() {
        // The threshold is 5,242,880 bytes. 6,291,456 bytes gives "6M", while exactly 5,242,880
        // bytes is not greater and gives "5120KB".
        if (captureBuffer.getUnresolvedPacketMemory() > 5 * 1024 * 1024) {
            return captureBuffer.getUnresolvedPacketMemory() / 1024 / 1024 + "M";
        }
        return captureBuffer.getUnresolvedPacketMemory() / 1024 + "KB";
    }


    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getUnresolvedFlowPacketCount()
     */
    @Override
    public int getUnresolvedFlowPacketCount() {
        int retValue = 0;
        // Reports 0 before setFlowQueue is called. ConcurrentLinkedQueue.size walks the whole
        // queue and may be inexact while other threads add or remove items.
        if (null != flowQueue) {
            retValue = flowQueue.size();
        }
        return retValue;
    }

   
    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getUnresolvedFlowPacketMemory()
     */
    @Override
    public String getUnresolvedFlowPacketMemory() {
        return "0KB";
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getFlowPacketResolvedRate()
     */
    @Override
    public String getFlowPacketResolvedRate() {
        String retValue = "0pps";
        
        return retValue;
    }

    /**
     * @see com.hs.atic.collector.manager.mbean.UnresolvedBinaryPacketMBean#getCapturePacketResolvedRate()
     */
    @Override
    public String getCapturePacketResolvedRate() {
        return captureBuffer.getPacketResolvedRate() + "pps";
    }
    
    /**
     * Gives the same kilobyte figure as the KB branch above, but as an int with no unit and no
     * switch to megabytes.
     */
    public int getUnresolvedMemory() {
        return (int)(captureBuffer.getUnresolvedPacketMemory() / 1024);
    }

    @Override
    public String toString() {
        // Calls every getter, so it also needs captureBuffer to be set.
        return "UnresolvedBinaryPacket [getCapturePacketResolvedRate()=" + getCapturePacketResolvedRate()
                + ", getCapturePacketResolvedThreadCount()=" + getCapturePacketResolvedThreadCount()
                + ", getFlowPacketResolvedRate()=" + getFlowPacketResolvedRate()
                + ", getFlowPacketResolvedThreadCount()=" + getFlowPacketResolvedThreadCount()
                + ", getPacketReceivedRate()=" + getPacketReceivedRate() + ", getUnresolvedCapturePacketCount()="
                + getUnresolvedCapturePacketCount() + ", getUnresolvedCapturePacketMemory()="
                + getUnresolvedCapturePacketMemory() + ", getUnresolvedFlowPacketCount()="
                + getUnresolvedFlowPacketCount() + ", getUnresolvedFlowPacketMemory()="
                + getUnresolvedFlowPacketMemory() + ", getUnresolvedMemory()=" + getUnresolvedMemory() + "]";
    }

}
