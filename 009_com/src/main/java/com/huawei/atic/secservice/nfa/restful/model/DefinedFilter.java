/*
 * Carries a filter definition bound to snake_case JSON keys, mixing scalar fields with eight array
 * fields that are defensively copied. Each array setter stores a copy made with Arrays.copyOf, or
 * null for a null argument, and each array getter returns a fresh copy, or a new empty array when
 * the field is null. Callers therefore never share an array with the object, and the getters never
 * return null, so a null field and an empty array look the same from outside.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * 自定义过滤器对象
 * </pre>
 */
public class DefinedFilter implements Serializable {
    private static final long serialVersionUID = 6574979395860293126L;

    @JsonProperty("filter_id")
    private Integer filterId;

    @JsonProperty("filter_name")
    private String filterName;

    /**
     * No annotation, so Jackson uses the default property name type; the same applies to protocol
     * and tos.
     */
    private String type;

    /**
     * The array fields below stay null until set; only the getters turn null into an empty array.
     */
    private Integer[] protocol;

    @JsonProperty("src_port")
    private String[] srcPort;

    @JsonProperty("dst_port")
    private String[] dstPort; 

    private Integer[] tos;

    @JsonProperty("tcp_flag")
    private Integer[] tcpFlag;

    @JsonProperty("flow_packet_count")
    private String[] flowPacketCount;

    @JsonProperty("flow_packet_bytes")
    private String[] flowPacketBytes;

    @JsonProperty("flow_bytes")
    private String[] flowBytes;

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getFilterId() {
        return filterId;
    }

    /**
     * <pre>setter</pre>
     *
     * @param filterId filterId
     */
    public void setFilterId(Integer filterId) {
        this.filterId = filterId;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getFilterName() {
        return filterName;
    }

    /**
     * <pre>setter</pre>
     *
     * @param filterName filterName
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
    
    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getType() {
        return type;
    }


    /**
     * <pre>setter</pre>
     *
     * @param type type
     */
    public void setType(String type) {
        this.type = type;
    }


    /**
     * <pre>getter</pre>
     *
     * @return Integer[]
     */
    public Integer[] getProtocol() {
        // Copy the stored array so edits to the returned array leave the object unchanged; for
        // example, with protocol {1, 2}, setting element 0 of the result to 9 still leaves
        // getProtocol() returning {1, 2}.
        return (null != protocol) ? java.util.Arrays.copyOf(protocol, protocol.length) : new Integer[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param protocol protocol
     */
    public void setProtocol(Integer[] protocol) {
        // Copy the argument so later edits to the caller's array do not reach this object; a null
        // argument clears the field, after which the getter yields a zero-length array.
        if (null != protocol) {
            this.protocol = java.util.Arrays.copyOf(protocol, protocol.length);
        } else {
            this.protocol =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getSrcPort() {
        // Same copy-or-empty rule as getProtocol; the copy is shallow, which is enough because
        // String elements are immutable.
        return (null != srcPort) ? java.util.Arrays.copyOf(srcPort, srcPort.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param srcPort srcPort
     */
    public void setSrcPort(String[] srcPort) {
        if (null != srcPort) {
            // Copying here keeps srcPort owned by this object; the same pattern repeats for every
            // array setter in the class.
            this.srcPort = java.util.Arrays.copyOf(srcPort, srcPort.length);
        } else {
            this.srcPort =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getDstPort() {
        return (null != dstPort) ? java.util.Arrays.copyOf(dstPort, dstPort.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param dstPort dstPort
     */
    public void setDstPort(String[] dstPort) {
        if (null != dstPort) {
            this.dstPort = java.util.Arrays.copyOf(dstPort, dstPort.length);
        } else {
            this.dstPort =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer[]
     */
    public Integer[] getTos() {
        return (null != tos) ? java.util.Arrays.copyOf(tos, tos.length) : new Integer[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param tos tos
     */
    public void setTos(Integer[] tos) {
        if (null != tos) {
            this.tos = java.util.Arrays.copyOf(tos, tos.length);
        } else {
            this.tos =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer[]
     */
    public Integer[] getTcpFlag() {
        // Each call allocates a new array, so comparing two results with == is always false; use
        // Arrays.equals to compare contents.
        return (null != tcpFlag) ? java.util.Arrays.copyOf(tcpFlag, tcpFlag.length) : new Integer[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param tcpFlag tcpFlag
     */
    public void setTcpFlag(Integer[] tcpFlag) {
        if (null != tcpFlag) {
            this.tcpFlag = java.util.Arrays.copyOf(tcpFlag, tcpFlag.length);
        } else {
            this.tcpFlag =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getFlowPacketCount() {
        // Element values are strings here, so no numeric parsing or range check happens at this
        // layer.
        return (null != flowPacketCount) ? java.util.Arrays.copyOf(flowPacketCount, flowPacketCount.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param flowPacketCount flowPacketCount
     */
    public void setFlowPacketCount(String[] flowPacketCount) {
        if (null != flowPacketCount) {
            // The length comes from the argument itself, so the copy matches it exactly; a
            // zero-length input is stored as an empty array, not null.
            this.flowPacketCount = java.util.Arrays.copyOf(flowPacketCount,
                    flowPacketCount.length);
        } else {
            this.flowPacketCount =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getFlowPacketBytes() {
        return (null != flowPacketBytes) ? java.util.Arrays.copyOf(flowPacketBytes, flowPacketBytes.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param flowPacketBytes flowPacketBytes
     */
    public void setFlowPacketBytes(String[] flowPacketBytes) {
        if (null != flowPacketBytes) {
            this.flowPacketBytes = java.util.Arrays.copyOf(flowPacketBytes,
                    flowPacketBytes.length);
        } else {
            this.flowPacketBytes =  null;
        }
    }

    /**
     * <pre>getter</pre>
     *
     * @return String[]
     */
    public String[] getFlowBytes() {
        return (null != flowBytes) ? java.util.Arrays.copyOf(flowBytes, flowBytes.length) : new String[0];
    }

    /**
     * <pre>setter</pre>
     *
     * @param flowBytes flowBytes
     */
    public void setFlowBytes(String[] flowBytes) {
        if (null != flowBytes) {
            this.flowBytes = java.util.Arrays.copyOf(flowBytes, flowBytes.length);
        } else {
            this.flowBytes =  null;
        }
    }
}
