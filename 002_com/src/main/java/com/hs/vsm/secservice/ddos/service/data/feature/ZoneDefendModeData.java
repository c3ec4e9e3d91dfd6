package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The zone's defend mode on a device (feature ZoneDefendModeData, status type ZoneDefendModeFeature, id the
 * zone's): deployed with the zone, its status row keeps the zone's mode (UpdateDeployStatusTools), which the
 * zone's defend state and the manual defence read. The mode takes no command of the device: in manual mode
 * the platform sends each defence (manual_defend).
 */
public class ZoneDefendModeData extends AbstractFeature {
    public static final String FEATURE_TYPE = "ZoneDefendModeFeature";

    public ZoneDefendModeData(Long zoneId) {
        setFeatureType(FEATURE_TYPE);
        setFeatureId(zoneId);
    }

    @Override
    public Object doDeploy(LogicDev devBO, Object obj) {
        return new ArrayList<String>();
    }

    @Override
    public Object doUndeploy(LogicDev devBO, Object obj) {
        return new ArrayList<String>();
    }

    @Override
    public Object doAudit(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Object doDiscover(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureId) {
        return null;
    }

    @Override
    public IFeature getFeature(Long featureId) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIdList) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }
}
