package com.hs.vsm.secservice.sdk.module.ddos.form;

import com.hs.vsm.secservice.sdk.common.util.CrcUtil;
import java.util.List;

/**
 * An NP filter: its protocol, rule, action and alert threshold and the devices it is deployed to.
 */
public class NPFilterForm {
    private Integer filterAction;
    private String filterName;
    private Long id;
    private List<NPFilterDeviceForm> npFilterDeviceFormList;
    private NPFilterRuleForm npFilterRuleForm;
    private String protocolType;
    private Long filterAlert;

    public Integer getFilterAction() {
        return filterAction;
    }

    public void setFilterAction(Integer filterAction) {
        this.filterAction = filterAction;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<NPFilterDeviceForm> getNpFilterDeviceFormList() {
        return npFilterDeviceFormList;
    }

    public void setNpFilterDeviceFormList(List<NPFilterDeviceForm> npFilterDeviceFormList) {
        this.npFilterDeviceFormList = npFilterDeviceFormList;
    }

    public NPFilterRuleForm getNpFilterRuleForm() {
        return npFilterRuleForm;
    }

    public void setNpFilterRuleForm(NPFilterRuleForm npFilterRuleForm) {
        this.npFilterRuleForm = npFilterRuleForm;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public Long getFilterAlert() {
        return filterAlert;
    }

    public void setFilterAlert(Long filterAlert) {
        this.filterAlert = filterAlert;
    }

    /**
     * @return CRC of the rule of the filter (protocol, action, alert threshold and rule), which
     *         tells two filters with the same rule
     */
    public Long getCalcCrc() {
        return CrcUtil.getCrcValue("NPFilterForm [protocolType=" + protocolType + ", filterAction=" + filterAction
            + ", filterAlert=" + filterAlert + ", rule=" + npFilterRuleForm + "]");
    }
}
