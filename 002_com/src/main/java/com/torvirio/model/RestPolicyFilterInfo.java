/*
 * Jackson 1.x bean for a zone's inbound settings in three groups, policy, filter and defense mode,
 * each an enable string plus an array of entries. The three array properties are copied on the way
 * in and out, so callers never share the stored array, and their getters never return null: an
 * unset array reads as empty.
 */
package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestPolicyFilterInfo {

    @JsonProperty("zone_account")
    private String zoneAccount;

    // ///////////////////////////////////////////////////////////////////////////////////
    // policy object
    @JsonProperty("policy_in_enable")
    private String policyInEnable;

    @JsonProperty("policy_in")
    private PolicyParamsInfo[] policyParams;

    // ///////////////////////////////////////////////////////////////////////////////////
    // filter object
    @JsonProperty("filter_in_enable")
    private String filterInEnable;

    @JsonProperty("filter_in")
    private String[] filterNames;

    // ///////////////////////////////////////////////////////////////////////////////////
    // defense_mode object
    @JsonProperty("defense_mode_in_enable")
    private String defenseModeInEnable;

    @JsonProperty("defense_mode_in")
    private DefenseModeParamsInfo[] defenseModeParams;

    public String getZoneAccount() {
        return zoneAccount;
    }

    public void setZoneAccount(String zoneAccount) {
        this.zoneAccount = zoneAccount;
    }

    public String getPolicyInEnable() {
        return policyInEnable;
    }

    public void setPolicyInEnable(String policyInEnable) {
        this.policyInEnable = policyInEnable;
    }

    /**
     * The clone is shallow: the returned array is new, but its PolicyParamsInfo elements are the
     * stored ones, so changing an element changes this object.
     */
    public PolicyParamsInfo[] getPolicyParams() {
        if (null != policyParams) {
            return policyParams.clone();
        }

        return new PolicyParamsInfo[0];
    }

    /**
     * A null argument clears the field, which the getter then reports as an empty array, so null
     * and empty cannot be told apart through the getters.
     */
    public void setPolicyParams(PolicyParamsInfo[] policyParams) {
        if (null != policyParams) {
            this.policyParams = policyParams.clone();
        } else {
            this.policyParams = null;
        }
    }

    public String getFilterInEnable() {
        return filterInEnable;
    }

    public void setFilterInEnable(String filterInEnable) {
        this.filterInEnable = filterInEnable;
    }

    /**
     * Same copy-and-empty rule as getPolicyParams; String elements are immutable, so here the copy
     * fully isolates callers.
     */
    public String[] getFilterNames() {
        if (null != filterNames) {
            return filterNames.clone();
        }
        return new String[0];
    }

    public void setFilterNames(String[] filterNames) {
        if (null != filterNames) {
            this.filterNames = filterNames.clone();
        } else {
            this.filterNames = null;
        }
    }

    public String getDefenseModeInEnable() {
        return defenseModeInEnable;
    }

    public void setDefenseModeInEnable(String defenseModeInEnable) {
        this.defenseModeInEnable = defenseModeInEnable;
    }

    public DefenseModeParamsInfo[] getDefenseModeParams() {
        if (null != defenseModeParams) {
            return defenseModeParams.clone();
        }

        return new DefenseModeParamsInfo[0];
    }

    public void setDefenseModeParams(DefenseModeParamsInfo[] defenseModeParams) {
        if (null != defenseModeParams) {
            this.defenseModeParams = defenseModeParams.clone();
        } else {
            this.defenseModeParams = null;
        }
    }

}
