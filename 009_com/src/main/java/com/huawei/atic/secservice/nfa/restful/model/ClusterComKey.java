/*
 * Carries a switch_state integer and an encry_key string as a Serializable bean, with getters and
 * setters that store and return values as given.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>集群通信密钥对象类</pre>
 */
public class ClusterComKey  implements Serializable {
    private static final long serialVersionUID = 2684048827163209567L;

    /**
     * Primitive int, so a body without switch_state leaves it at 0, which cannot be told apart
     * from an explicit 0.
     */
    @JsonProperty("switch_state")
    private int switchState;

    @JsonProperty("encry_key")
    private String encryKey;

    /**
     * <pre>getter</pre>
     *
     * @return int
     */
    public int getSwitchState() {
        return switchState;
    }

    /**
     * <pre>setter</pre>
     *
     * @param switchState switchState
     */
    public void setSwitchState(int switchState) {
        // Stores any int; no range is enforced here.
        this.switchState = switchState;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getEncryKey() {
        return encryKey;
    }

    /**
     * <pre>setter</pre>
     *
     * @param encryKey encryKey
     */
    public void setEncryKey(String encryKey) {
        this.encryKey = encryKey;
    }
}
