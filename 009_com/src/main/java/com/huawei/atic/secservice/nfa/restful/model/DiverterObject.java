/*
 * Carries a rule bound to JSON keys such as rule_id, source_ip, destination_ip, source_port and
 * next_hop, as a Serializable bean. Scalar accessors pass values straight through, while the two
 * port arrays are copied with Arrays.copyOf on both set and get, and their getters return an empty
 * array instead of null. Two fields start with initial values, so a new instance, or one built
 * from JSON that lacks those keys, reports them as non-null.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * 调度接口对象类
 * </pre>
 */
public class DiverterObject implements Serializable {
    private static final long serialVersionUID = -6065134368255244397L;

    /**
     * Wrapper Long, so ruleId is null until set; unboxing getRuleId() into a long throws
     * NullPointerException in that state.
     */
    @JsonProperty("rule_id")
    private Long ruleId;
    
    @JsonProperty("source_ip")
    private String sourceIp;

    @JsonProperty("destination_ip")
    private String destinationIp;

    /**
     * protocol and action carry no JSON annotation and, as primitives, read 0 when their keys are
     * missing.
     */
    private int protocol;

    @JsonProperty("source_port")
    private String[] sourcePort;

    @JsonProperty("destination_port")
    private String[] destinationPort;

    private int action;

    /**
     * Starts at 0L so getLimitRate() returns 0 rather than null by default; setLimitRate(null)
     * still replaces it with null.
     */
    @JsonProperty("limit_rate")
    private Long limitRate = 0L;

    /**
     * Starts non-null for the same reason; an explicit setNextHop(null) overrides it.
     */
    @JsonProperty("next_hop")
    private String nextHop="";

	/**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getSourceIp() {
        return sourceIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param sourceIp sourceIp
     */
    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getDestinationIp() {
        return destinationIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param destinationIp destinationIp
     */
    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return int
     */
    public int getProtocol() {
        return protocol;
    }

    /**
     * <pre>setter</pre>
     *
     * @param protocol protocol
     */
    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    /**
     * <pre>getter</pre>
     *
     * @return int
     */
    public int getAction() {
        return action;
    }

    /**
     * <pre>setter</pre>
     *
     * @param action action
     */
    public void setAction(int action) {
        this.action = action;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Long
     */
    public Long getLimitRate() {
        return limitRate;
    }

    /**
     * <pre>setter</pre>
     *
     * @param limitRate limitRate
     */
    public void setLimitRate(Long limitRate) {
        this.limitRate = limitRate;
    }


    /**
     * <pre>getter</pre>
     *
     * @return Long
     */
    public Long getRuleId() {
        return ruleId;
    }

    /**
     * <pre>setter</pre>
     *
     * @param ruleId ruleId
     */
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getSourcePort() {
        // Return a copy so callers cannot alter the stored ports; a null field yields new
        // String[0], so a fresh object gives a length-0 array here.
        return (null != sourcePort) ? java.util.Arrays.copyOf(sourcePort, sourcePort.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param sourcePort sourcePort
     */
    public void setSourcePort(String[] sourcePort) {
        if (null != sourcePort) {
            // Store a copy of the caller's array; passing null clears the field instead of
            // throwing.
            this.sourcePort = java.util.Arrays.copyOf(sourcePort, sourcePort.length);
        } else {
            this.sourcePort =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getDestinationPort() {
        return (null != destinationPort) ? java.util.Arrays.copyOf(destinationPort, destinationPort.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param destinationPort destinationPort
     */
    public void setDestinationPort(String[] destinationPort) {
        if (null != destinationPort) {
            // Same copy rule as setSourcePort, so both port arrays behave alike.
            this.destinationPort = java.util.Arrays.copyOf(destinationPort, destinationPort.length);
        } else {
            this.destinationPort =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getNextHop() {
        return nextHop;
    }

    /**
     * <pre>setter</pre>
     *
     * @param nextHop nextHop
     */
    public void setNextHop(String nextHop) {
        this.nextHop = nextHop;
    }
}
