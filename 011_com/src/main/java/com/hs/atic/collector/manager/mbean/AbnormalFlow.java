package com.hs.atic.collector.manager.mbean;

/**
 * The abnormal events being followed.
 */
public class AbnormalFlow implements AbnormalFlowMBean {
    private int abnormalNum;

    public synchronized void setAbnormalNum(int abnormalNum) {
        this.abnormalNum = abnormalNum;
    }

    public synchronized int getAbnormalNum() {
        return abnormalNum;
    }
}
