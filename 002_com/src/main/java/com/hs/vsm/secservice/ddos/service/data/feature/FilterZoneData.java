package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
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

    /**
     * Applies the filter on the device: globally for zone 0, else in the zone with its preference.
     *
     * @return the device's answers
     */
    @Override
    public Object doDeploy(LogicDev devBO, Object obj) {
        return FilterData.exec(devBO.getDeviceId(), commands(false));
    }

    @Override
    public Object doUndeploy(LogicDev devBO, Object obj) {
        return FilterData.exec(devBO.getDeviceId(), commands(true));
    }

    private List<CmdParam> commands(boolean undo) {
        List<CmdParam> params = new ArrayList<CmdParam>();
        params.add(param("system"));
        if (0L == zoneInfoForm.getZoneId()) {
            CmdParam global = param("global");
            global.getParams().put("undo", undo ? "undo" : "");
            params.add(global);
            return params;
        }
        CmdParam zone = param("zoneView");
        if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneInfoForm.getZoneType())) {
            zone.getParams().put("default", "default");
        } else {
            zone.getParams().put("zoneName", zoneInfoForm.getZoneName());
        }
        params.add(zone);
        CmdParam apply = param(undo ? "undoZoneFilter" : "zoneFilter");
        apply.getParams().put("preference", String.valueOf(preference));
        params.add(apply);
        params.add(param("return"));
        return params;
    }

    private CmdParam param(String cmdId) {
        CmdParam param = new CmdParam();
        param.setCmdID(cmdId);
        param.getParams().put("filterId", String.valueOf(filterInfo.getFilterId()));
        return param;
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
