package com.hs.atic.collector.manager.mbean;

/**
 * The flows summed in the current hour.
 */
public class FlowMessage1hour implements FlowMessage1hourMBean {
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
