package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A filter bound to a zone in one direction (zone 0: applied globally), deployed on a device with the
 * binding's preference.
 */
public class FilterZoneData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1L;

    private FilterInfo filterInfo;

    private ZoneInfoForm zoneInfoForm;

    private int direction;

    private Long preference;

    public FilterZoneData(FilterInfo filterInfo, ZoneInfoForm zoneInfoForm, int direction) {
        this.filterInfo = filterInfo;
        this.zoneInfoForm = zoneInfoForm;
        this.direction = direction;
        setConfigData(filterInfo);
        setFeatureType(getClass().getSimpleName());
        setFeatureId(filterInfo.getPkid());
    }

    public FilterInfo getFilterInfo() {
        return filterInfo;
    }

    public ZoneInfoForm getZoneInfoForm() {
        return zoneInfoForm;
    }

    public int getDirection() {
        return direction;
    }

    public Long getPreference() {
        return preference;
    }

    public void setPreference(Long preference) {
        this.preference = preference;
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
