/*
 * Carries peer_ip, peer_as and router_type as a Serializable bean with getters and setters that
 * neither copy nor validate.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>视图peer对象类</pre>
 */
public class PeerObject implements Serializable {

    /**
     * Serialization identifier; changing it invalidates existing serialized forms.
     */
    private static final long serialVersionUID = -2104784864699759222L;

    @JsonProperty("peer_ip")
    private String peerIp;

    /**
     * Primitive long, so it defaults to 0 when peer_as is absent, while the two strings default to
     * null.
     */
    @JsonProperty("peer_as")
    private long peerAs;

    @JsonProperty("router_type")
    private String routerType;

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getPeerIp() {
        return peerIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param peerIp peerIp
     */
    public void setPeerIp(String peerIp) {
        // Stored as given, with no address format check.
        this.peerIp = peerIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return long
     */
    public long getPeerAs() {
        return peerAs;
    }

    /**
     * <pre>setter</pre>
     *
     * @param peerAs peerAs
     */
    public void setPeerAs(long peerAs) {
        this.peerAs = peerAs;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getRouterType() {
        return routerType;
    }

    /**
     * <pre>setter</pre>
     *
     * @param routerType routerType
     */
    public void setRouterType(String routerType) {
        // Stored as given; any string, including null, is accepted.
        this.routerType = routerType;
    }
}
