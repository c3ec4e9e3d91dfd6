/*
 * Carries enable, attack_type, threshold_pps and threshold_kbps as a Serializable bean with
 * pass-through accessors.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>策略对象类</pre>
 */
public class PolicyObject implements Serializable {

    private static final long serialVersionUID = 1432477845840559830L;

    /**
     * No JSON annotation, so the key is the default property name enable; as an Integer, it is
     * null when absent.
     */
    private Integer enable;
    
    @JsonProperty("attack_type")
    private Integer attackType;
    
    /**
     * Primitive long, so it reads 0 when absent, unlike the Integer fields beside it, which read
     * null.
     */
    @JsonProperty("threshold_pps")
    private long thresholdPps;
    
    /**
     * An Integer holds values only up to 2147483647, a narrower range than thresholdPps has as a
     * long.
     */
    @JsonProperty("threshold_kbps")
    private Integer thresholdKbps;

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getEnable() {
        return enable;
    }

    /**
     * <pre>setter</pre>
     *
     * @param enable enable
     */
    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getAttackType() {
        // Returns null until set.
        return attackType;
    }

    /**
     * <pre>setter</pre>
     *
     * @param attackType attackType
     */
    public void setAttackType(Integer attackType) {
        this.attackType = attackType;
    }

    /**
     * <pre>getter</pre>
     *
     * @return long
     */
    public long getThresholdPps() {
        return thresholdPps;
    }

    /**
     * <pre>setter</pre>
     *
     * @param thresholdPps thresholdPps
     */
    public void setThresholdPps(long thresholdPps) {
        this.thresholdPps = thresholdPps;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getThresholdKbps() {
        // May return null; unboxing into an int without a check throws NullPointerException.
        return thresholdKbps;
    }

    /**
     * <pre>setter</pre>
     *
     * @param thresholdKbps thresholdKbps
     */
    public void setThresholdKbps(Integer thresholdKbps) {
        this.thresholdKbps = thresholdKbps;
    }
}
