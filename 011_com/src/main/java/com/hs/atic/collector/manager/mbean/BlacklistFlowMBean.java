package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of BlacklistFlow: each getter is a read-only attribute.
 */
public interface BlacklistFlowMBean {
    int getBlacklistNum();
}
