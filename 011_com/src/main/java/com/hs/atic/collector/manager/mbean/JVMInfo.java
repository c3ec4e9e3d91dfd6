package com.hs.atic.collector.manager.mbean;

/**
 * Memory and threads of the collector JVM.
 */
public class JVMInfo implements JVMInfoMBean {
    public long getMaxMemory() {
        return Runtime.getRuntime().maxMemory() / (1024 * 1024);
    }

    public long getUsedMemory() {
        return (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / (1024 * 1024);
    }

    public int getThreadCount() {
        return Thread.activeCount();
    }
}
