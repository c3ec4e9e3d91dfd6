/*
 * Carries three values bound by Jackson annotations to the JSON keys router_id, local_addr and
 * local_as, as a Serializable bean whose getters and setters read and write the fields directly,
 * with no checks or copies.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>视图BGP对象类</pre>
 */
public class BgpObject implements Serializable {
    /**
     * Fixed stream identifier checked by Java serialization; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -2104784864699759222L;

    @JsonProperty("router_id")
    private String bgpRouterId;

    @JsonProperty("local_addr")
    private String localAddress;

    /**
     * Primitive long, so it reads 0 until set, including when a JSON body omits local_as, and an
     * explicit 0 looks the same.
     */
    @JsonProperty("local_as")
    private long localAs;

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getBgpRouterId() {
        return bgpRouterId;
    }

    /**
     * <pre>setter</pre>
     *
     * @param bgpRouterId bgpRouterId
     */
    public void setBgpRouterId(String bgpRouterId) {
        this.bgpRouterId = bgpRouterId;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getLocalAddress() {
        return localAddress;
    }

    /**
     * <pre>setter</pre>
     *
     * @param localAddress localAddress
     */
    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }


    /**
     * <pre>getter</pre>
     *
     * @return long
     */
    public long getLocalAs() {
        return localAs;
    }

    /**
     * <pre>setter</pre>
     *
     * @param localAs localAs
     */
    public void setLocalAs(long localAs) {
        this.localAs = localAs;
    }
}
