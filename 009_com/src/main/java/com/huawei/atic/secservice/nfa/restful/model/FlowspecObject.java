/*
 * Carries one int flag as a Serializable bean, exposed in JSON as device_is_diversion.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>视图Flowspec对象类</pre>
 */
public class FlowspecObject implements Serializable {

    private static final long serialVersionUID = -2104784864699759222L;

    /**
     * The JSON key differs from the field name; as a primitive, the field reads 0 when the key is
     * absent.
     */
    @JsonProperty("device_is_diversion")
    private int flowspecIsEnable;
    
    /**
     * <pre>getter</pre>
     *
     * @return FlowspecIsEnable
     */
    public int getFlowspecIsEnable() {
        return flowspecIsEnable;
    }
    /**
     * <pre>setter</pre>
     *
     * @param flowspecIsEnable flowspecIsEnable
     */
    public void setFlowspecIsEnable(int flowspecIsEnable) {
        this.flowspecIsEnable = flowspecIsEnable;
    }
}
