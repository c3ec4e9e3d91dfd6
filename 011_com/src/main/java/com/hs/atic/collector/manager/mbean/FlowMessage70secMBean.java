package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of FlowMessage70sec: each getter is a read-only attribute.
 */
public interface FlowMessage70secMBean {
    int getIpNum();
}
