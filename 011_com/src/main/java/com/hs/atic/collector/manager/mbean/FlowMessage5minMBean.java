package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of FlowMessage5min: each getter is a read-only attribute.
 */
public interface FlowMessage5minMBean {
    int getFlowNum();
}
