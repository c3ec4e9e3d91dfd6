package com.hs.atic.collector.manager.mbean;

/**
 * The baseline events being summed.
 */
public class BaselineInfo implements BaselineInfoMBean {
    private int baselineNum;

    public synchronized void setBaselineNum(int baselineNum) {
        this.baselineNum = baselineNum;
    }

    public synchronized int getBaselineNum() {
        return baselineNum;
    }
}
