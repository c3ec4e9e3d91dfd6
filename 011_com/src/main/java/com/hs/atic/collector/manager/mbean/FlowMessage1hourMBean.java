package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of FlowMessage1hour: each getter is a read-only attribute.
 */
public interface FlowMessage1hourMBean {
    int getFlowNum();
}
