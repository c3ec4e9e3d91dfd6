package com.hs.vsm.secservice.sdk.frame.model;

import java.util.List;
import java.util.Map;

/**
 * A piece of configuration (a zone, a service defence, a filter...) that translates to device commands and is
 * deployed on or removed from one logical device.
 */
public interface IFeature {

    Object doDeploy(LogicDev devBO, Object obj);

    Object doUndeploy(LogicDev devBO, Object obj);

    Object doAudit(LogicDev devBO, Object obj);

    Object doDiscover(LogicDev devBO, Object obj);

    Object doVerify(LogicDev devBO, Object obj);

    Long getFeatureId();

    String getFeatureType();

    Object getConfigData();

    List<String> getCmds();

    Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList);

    Map<String, List<Long>> getDependFeatureID(Long featureId);

    IFeature getFeature(Long featureId);

    List<IFeature> getFeature(List<Long> featureIdList);

    IFeature getTopFeatureData();
}
