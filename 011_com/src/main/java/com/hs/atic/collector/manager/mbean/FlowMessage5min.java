package com.hs.atic.collector.manager.mbean;

/**
 * The flows summed in the current five-minute period.
 */
public class FlowMessage5min implements FlowMessage5minMBean {
    private int flowNum;

    public synchronized void addFlowNum(int number) {
        flowNum += number;
    }

    public synchronized void clearCounter() {
        flowNum = 0;
    }

    public synchronized int getFlowNum() {
        return flowNum;
    }
}
