package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.HttpFilterInfo;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;

import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A filter with its match rules, deployed on a device as a filter definition.
 */
public class FilterData extends AbstractFeature implements Serializable {
    private static final long serialVersionUID = 1L;

    /** the device's word for each filter action (FilterForm.filterAction) */
    private static final String[] ACTIONS = {"", "pass", "pass whitelist", "drop", "drop blacklist", "limit", "", "source-limit"};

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

    /**
     * Defines the filter on the device anew: its old definition goes first.
     *
     * @return the device's answers
     */
    @Override
    public Object doDeploy(LogicDev devBO, Object obj) {
        List<CmdParam> params = new ArrayList<CmdParam>();
        params.add(param("system"));
        params.add(param("undoFilter"));
        CmdParam define = param("filter");
        define.getParams().put("filterName", filterInfo.getFilterName());
        define.getParams().put("filterType", filterInfo.getFilterType());
        int action = null == filterInfo.getFilterAction() ? 3 : filterInfo.getFilterAction();
        define.getParams().put("action", ACTIONS[action]);
        if (5 == action || 7 == action) {
            define.getParams().put("alert", String.valueOf(filterInfo.getFilterAlert()));
        }
        params.add(define);
        for (HttpFilterInfo rule : null == filterPolicyInfoList ? new ArrayList<HttpFilterInfo>() : filterPolicyInfoList) {
            params.add(rule(filterInfo, rule.getFilterKey(), rule.getFilterContent(), false));
        }
        return exec(devBO.getDeviceId(), params);
    }

    /**
     * Takes the filter off the device, with where it is applied globally.
     */
    @Override
    public Object doUndeploy(LogicDev devBO, Object obj) {
        return exec(devBO.getDeviceId(), Arrays.asList(param("system"), param("undoFilter")));
    }

    /**
     * @return the command that adds (or with undo removes) one match rule of the filter
     */
    public static CmdParam rule(FilterInfo filterInfo, String key, String content, boolean undo) {
        CmdParam rule = new CmdParam();
        rule.setCmdID("rule");
        rule.getParams().put("filterId", String.valueOf(filterInfo.getFilterId()));
        rule.getParams().put("filterKey", key);
        rule.getParams().put("filterContent", content);
        rule.getParams().put("undo", undo ? "undo" : "");
        return rule;
    }

    /**
     * Runs the commands of the device's command group "filter" on it.
     */
    public static List<String> exec(Long deviceId, List<CmdParam> params) {
        String cmdFile = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        return CmdUtil.execCmds(deviceId, new CommandAPI().doTranslate(cmdFile, "filter", params));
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
