/*
 * Carries a zone_id long and an enable int as a Serializable bean with plain getters and setters.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * NFA Baseline对象
 * </pre>
 */
public class NfaBaselineObject implements Serializable {
    /**
     * Fixed serialization identifier for this class's stream form.
     */
    private static final long serialVersionUID = 1211148622412207428L;

    /**
     * Both fields are primitives, so a body missing either key leaves it at 0; no range checks
     * happen on set.
     */
    @JsonProperty("zone_id")
    private long zoneId;

    @JsonProperty("enable")
    private int enable;

    /**
     * <pre>getter</pre>
     * 
     * @return long
     */
    public long getZoneId() {
        return zoneId;
    }

    /**
     * <pre>setter</pre>
     * 
     * @param zoneId
     *            zoneId
     */
    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * <pre>getter</pre>
     *
     * @return int
     */
    public int getEnable() {
        return enable;
    }

    /**
     * <pre>setter</pre>
     * 
     * @param enable
     *            enable
     */
    public void setEnable(int enable) {
        this.enable = enable;
    }
}
