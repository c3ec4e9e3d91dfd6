package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of DnsDefendFlow: each getter is a read-only attribute.
 */
public interface DnsDefendFlowMBean {
    int getDnsDefendNum();
}
