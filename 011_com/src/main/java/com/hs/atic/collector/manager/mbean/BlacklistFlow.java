package com.hs.atic.collector.manager.mbean;

/**
 * The black-list events being followed.
 */
public class BlacklistFlow implements BlacklistFlowMBean {
    private int blacklistNum;

    public synchronized void setBlacklistNum(int blacklistNum) {
        this.blacklistNum = blacklistNum;
    }

    public synchronized int getBlacklistNum() {
        return blacklistNum;
    }
}
