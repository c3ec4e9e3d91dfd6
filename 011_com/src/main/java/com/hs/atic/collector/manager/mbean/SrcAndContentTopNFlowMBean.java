package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of SrcAndContentTopNFlow: each getter is a read-only attribute.
 */
public interface SrcAndContentTopNFlowMBean {
    int getEventNum();
}
