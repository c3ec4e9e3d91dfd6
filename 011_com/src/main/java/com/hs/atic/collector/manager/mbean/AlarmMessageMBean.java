package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of AlarmMessage: each getter is a read-only attribute.
 */
public interface AlarmMessageMBean {
    int getIpAlarmNum();
}
