package com.hs.vsm.secservice.sdk.frame.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The data every feature keeps: its configuration, type and id, the view commands that enter the feature's
 * view before its own commands, and the commands last translated.
 */
public abstract class AbstractFeature implements IFeature {

    private Object configData;

    private String featureType;

    private Long featureId;

    private List<CmdViewBean> cmdViewList = new ArrayList<CmdViewBean>();

    private List<String> cmds;

    public Object getConfigData() {
        return configData;
    }

    public void setConfigData(Object configData) {
        this.configData = configData;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public Long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(Long featureId) {
        this.featureId = featureId;
    }

    public List<CmdViewBean> getCmdViewList() {
        return cmdViewList;
    }

    public void setCmdViewList(List<CmdViewBean> cmdViewList) {
        this.cmdViewList = cmdViewList;
    }

    public List<String> getCmds() {
        return cmds;
    }

    public void setCmds(List<String> cmds) {
        this.cmds = cmds;
    }
}
