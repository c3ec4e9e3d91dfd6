/*
 * Carries flow settings bound to snake_case JSON keys: a source address, a destination port, a
 * sampling rate, a template aging time, two integer filter values and two integer lists. Scalar
 * accessors pass values straight through. Both list fields route every get and set through
 * ArrayDeepClone.deepClone and cast the result back to Integer[], so each list field is only ever
 * assigned, and read out, through that call's result.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>FlowObject</pre>
 */
public class FlowObject  implements Serializable {

    /**
     * Serialization identifier; keep it fixed unless the class's serialized form is meant to
     * change.
     */
    private static final long serialVersionUID = -4080429734648379185L;

    @JsonProperty("flow_src_ip")
    private String flowSrcIp;

    /**
     * The wrapper types below start as null, so absent JSON keys leave them null rather than 0;
     * unboxing without a check throws NullPointerException.
     */
    @JsonProperty("flow_dst_port")
    private Integer flowDstPort;

    @JsonProperty("sampling_rate")
    private Integer samplingRate;

    @JsonProperty("template_aging_time")
    private Integer templateAgingTime;

    @JsonProperty("interface_inbound_filter")
    private Integer interfaceInboundFilter;

    /**
     * Assigned only in setInterfaceInboundList, through deepClone.
     */
    @JsonProperty("interface_inbound_list")
    private Integer[] interfaceInboundList;

    @JsonProperty("interface_outbound_filter")
    private Integer interfaceOutboundFilter;

    /**
     * Like the inbound list, written only by its setter through deepClone.
     */
    @JsonProperty("interface_outbound_list")
    private Integer[] interfaceOutboundList;

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getFlowSrcIp() {
        return flowSrcIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param flowSrcIp flowSrcIp
     */
    public void setFlowSrcIp(String flowSrcIp) {
        this.flowSrcIp = flowSrcIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getFlowDstPort() {
        return flowDstPort;
    }

    /**
     * <pre>setter</pre>
     *
     * @param flowDstPort flowDstPort
     */
    public void setFlowDstPort(Integer flowDstPort) {
        this.flowDstPort = flowDstPort;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getSamplingRate() {
        return samplingRate;
    }

    /**
     * <pre>setter</pre>
     *
     * @param samplingRate samplingRate
     */
    public void setSamplingRate(Integer samplingRate) {
        this.samplingRate = samplingRate;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getTemplateAgingTime() {
        return templateAgingTime;
    }

    /**
     * <pre>setter</pre>
     *
     * @param templateAgingTime templateAgingTime
     */
    public void setTemplateAgingTime(Integer templateAgingTime) {
        this.templateAgingTime = templateAgingTime;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getInterfaceInboundFilter() {
        return interfaceInboundFilter;
    }

    /**
     * <pre>setter</pre>
     *
     * @param interfaceInboundFilter interfaceInboundFilter
     */
    public void setInterfaceInboundFilter(Integer interfaceInboundFilter) {
        this.interfaceInboundFilter = interfaceInboundFilter;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer[]
     */
    public Integer[] getInterfaceInboundList() {
        // The cast to Integer[] succeeds for a null result and throws ClassCastException if
        // deepClone returns any other array type.
        return (Integer[]) ArrayDeepClone.deepClone(interfaceInboundList);
    }

    /**
     * <pre>setter</pre>
     *
     * @param interfaceInboundList interfaceInboundList
     */
    public void setInterfaceInboundList(Integer[] interfaceInboundList) {
        // The value stored is deepClone's result for the argument, so how a null argument is
        // handled is decided by that call.
        this.interfaceInboundList = (Integer[]) ArrayDeepClone.deepClone(interfaceInboundList);
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getInterfaceOutboundFilter() {
        return interfaceOutboundFilter;
    }

    /**
     * <pre>setter</pre>
     *
     * @param interfaceOutboundFilter interfaceOutboundFilter
     */
    public void setInterfaceOutboundFilter(Integer interfaceOutboundFilter) {
        this.interfaceOutboundFilter = interfaceOutboundFilter;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer[]
     */
    public Integer[] getInterfaceOutboundList() {
        // Mirrors getInterfaceInboundList for the outbound list, with the same cast rules.
        return (Integer[]) ArrayDeepClone.deepClone(interfaceOutboundList);
    }

    /**
     * <pre>setter</pre>
     *
     * @param interfaceOutboundList interfaceOutboundList
     */
    public void setInterfaceOutboundList(Integer[] interfaceOutboundList) {
        // Mirrors setInterfaceInboundList; keep both setters in step if the cloning approach
        // changes.
        this.interfaceOutboundList = (Integer[]) ArrayDeepClone.deepClone(interfaceOutboundList);
    }
}
