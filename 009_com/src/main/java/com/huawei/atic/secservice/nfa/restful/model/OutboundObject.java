/*
 * Carries one int flag as a Serializable bean, bound to the JSON key outbound_is_enable.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>视图outbound对象类</pre>
 */
public class OutboundObject implements Serializable {

    private static final long serialVersionUID = -2104784864699759222L;

    /**
     * Primitive int, so it reads 0 when unset or absent from JSON; the setter accepts any int
     * value.
     */
    @JsonProperty("outbound_is_enable")
    private int outboundIsEnable;
    
    /**
     * <pre>getter</pre>
     *
     * @return OutboundIsEnable
     */
    public int getOutboundIsEnable() {
        return outboundIsEnable;
    }
    /**
     * <pre>setter</pre>
     *
     * @param outboundIsEnable outboundIsEnable
     */
    public void setOutboundIsEnable(int outboundIsEnable) {
        this.outboundIsEnable = outboundIsEnable;
    }
}
