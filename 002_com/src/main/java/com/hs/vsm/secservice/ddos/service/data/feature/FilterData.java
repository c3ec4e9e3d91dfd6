package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A filter with its match rules, deployed on a device as a filter definition.
 */
public class FilterData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1L;

    private FilterInfo filterInfo;

    private List<HttpFilterInfo> filterPolicyInfoList;

    public FilterData(FilterInfo filterInfo, List<HttpFilterInfo> filterPolicyInfoList) {
        this.filterInfo = filterInfo;
        this.filterPolicyInfoList = filterPolicyInfoList;
        setConfigData(filterInfo);
        setFeatureType(getClass().getSimpleName());
        setFeatureId(filterInfo.getPkid());
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public List<HttpFilterInfo> getFilterPolicyInfoList() {
        return filterPolicyInfoList;
    }

    @Override
    public Object doDeploy(LogicDev devBO, Object obj) {
        // TODO-P002
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev devBO, Object obj) {
        // TODO-P002
        return null;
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
    public Map<String, List<Long>> getDependFeatureID(Long featureId) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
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
