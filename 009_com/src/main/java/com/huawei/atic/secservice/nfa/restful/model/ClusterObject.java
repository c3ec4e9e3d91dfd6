/*
 * Carries the JSON keys cluster_ip, nfa_ip and nfa_state as a Serializable bean with plain
 * pass-through getters and setters.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>聚类接口对象类</pre>
 */
public class ClusterObject implements Serializable {

    /**
     * Serialization identifier; altering it breaks reading of instances serialized under the
     * current value.
     */
    private static final long serialVersionUID = -1367605291677012742L;

    /**
     * Both address fields are plain strings; no format is checked when they are set.
     */
    @JsonProperty("cluster_ip")
    private String clusterIp;

    @JsonProperty("nfa_ip")
    private String nfaIp;

    /**
     * Integer rather than int, so null marks an absent nfa_state; unboxing getNfaState() without a
     * null check throws NullPointerException.
     */
    @JsonProperty("nfa_state")
    private Integer nfaState;

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getClusterIp() {
        return clusterIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param clusterIp clusterIp
     */
    public void setClusterIp(String clusterIp) {
        this.clusterIp = clusterIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getNfaIp() {
        return nfaIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param nfaIp nfaIp
     */
    public void setNfaIp(String nfaIp) {
        this.nfaIp = nfaIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getNfaState() {
        return nfaState;
    }

    /**
     * <pre>setter</pre>
     *
     * @param nfaState nfaState
     */
    public void setNfaState(Integer nfaState) {
        this.nfaState = nfaState;
    }
}
