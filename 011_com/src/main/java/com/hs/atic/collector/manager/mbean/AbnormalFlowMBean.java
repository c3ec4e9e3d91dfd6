package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of AbnormalFlow: each getter is a read-only attribute.
 */
public interface AbnormalFlowMBean {
    int getAbnormalNum();
}
