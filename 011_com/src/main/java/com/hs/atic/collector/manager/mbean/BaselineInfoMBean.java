package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of BaselineInfo: each getter is a read-only attribute.
 */
public interface BaselineInfoMBean {
    int getBaselineNum();
}
