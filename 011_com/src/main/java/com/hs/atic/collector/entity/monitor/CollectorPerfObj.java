package com.hs.atic.collector.entity.monitor;

import java.io.Serializable;

/**
 * The cpu and memory use of the collector host.
 */
public class CollectorPerfObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private int cpuUseRatio;
    private int memUseRatio;
    private long monitorTime;

    public int getCpuUseRatio() {
        return cpuUseRatio;
    }

    public void setCpuUseRatio(int cpuUseRatio) {
        this.cpuUseRatio = cpuUseRatio;
    }

    public int getMemUseRatio() {
        return memUseRatio;
    }

    public void setMemUseRatio(int memUseRatio) {
        this.memUseRatio = memUseRatio;
    }

    public long getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(long monitorTime) {
        this.monitorTime = monitorTime;
    }
}
