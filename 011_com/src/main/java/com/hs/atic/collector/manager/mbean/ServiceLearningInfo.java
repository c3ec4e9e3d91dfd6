package com.hs.atic.collector.manager.mbean;

/**
 * The assets of the running service learning.
 */
public class ServiceLearningInfo implements ServiceLearningInfoMBean {
    private int assetNum;

    public synchronized void setAssetNum(int assetNum) {
        this.assetNum = assetNum;
    }

    public synchronized int getAssetNum() {
        return assetNum;
    }
}
