package com.hs.atic.collector.manager.mbean;

/**
 * JMX view of ServiceLearningInfo: each getter is a read-only attribute.
 */
public interface ServiceLearningInfoMBean {
    int getAssetNum();
}
