package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of JVMInfo: each getter is a read-only attribute.
 */
public interface JVMInfoMBean {
    long getMaxMemory();
    long getUsedMemory();
    int getThreadCount();
}
