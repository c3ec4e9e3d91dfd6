package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ZonePolicyObject implements Serializable {
    private static final long serialVersionUID = -2104784864699759222L;
    @JsonProperty("zone_id")
    private long zoneId;
    @JsonProperty("policy_in")
    private PolicyObject[] policyIn;
    @JsonProperty("policy_out")
    private PolicyObject[] policyOut;
    @JsonProperty("filter_in")
    private FilterPolicyObject filterIn;
    @JsonProperty("filter_out")
    private FilterPolicyObject filterOut;

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * <p>
     * Returns a copy of the inbound policies. If policyIn is null return a
     * empty policyObject List;
     * </p>
     * 
     * @return inbound policies
     */
    public PolicyObject[] getPolicyIn() {
        // Never returns null. The clone is shallow: the array is new but the PolicyObject elements
        // are shared, so changes to them are visible here.
        if (null != policyIn) {
            return policyIn.clone();
        }
        return new PolicyObject[0];
    }

    public void setPolicyIn(PolicyObject[] policyIn) {
        if (null != policyIn) {
            this.policyIn = policyIn.clone();
        } else {
            this.policyIn = null;
        }
    }

    /**
     * 
     * <p>
     * Returns a copy of the outbound policies. If policyOut is null return a
     * empty policyObject List;
     * </p>
     * 
     * @return outbound policies
     */
    public PolicyObject[] getPolicyOut() {
        if (null != policyOut) {
            return policyOut.clone();
        }
        return new PolicyObject[0];
    }

    public void setPolicyOut(PolicyObject[] policyOut) {
        if (null != policyOut) {
            this.policyOut = policyOut.clone();
        } else {
            this.policyOut = null;
        }
    }

    /**
     * Unlike the policy arrays, the filters are stored and returned by reference, and may be null.
     */
    public FilterPolicyObject getFilterIn() {
        return filterIn;
    }

    public void setFilterIn(FilterPolicyObject filterIn) {
        this.filterIn = filterIn;
    }

    public FilterPolicyObject getFilterOut() {
        return filterOut;
    }

    public void setFilterOut(FilterPolicyObject filterOut) {
        this.filterOut = filterOut;
    }

}
