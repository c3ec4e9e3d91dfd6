package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of DashboardInfo: each getter is a read-only attribute.
 */
public interface DashboardInfoMBean {
    int getDashboardTaskNum();
}
