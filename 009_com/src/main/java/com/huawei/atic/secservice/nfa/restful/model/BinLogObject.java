/*
 * Carries four values bound to the JSON keys encry_key, server_ip, server_port and encryp_type, as
 * a Serializable bean with direct field getters and setters and no checks.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>Bin Log对象类</pre>
 */
public class BinLogObject implements Serializable{
    /**
     * Explicit serialization identifier; keep it unchanged while the field layout stays
     * compatible, or existing serialized forms stop loading.
     */
    private static final long serialVersionUID = -8338228622577937007L;

    @JsonProperty("encry_key")
    private String encryKey;

    @JsonProperty("server_ip")
    private String serverIp;

    /**
     * Wrapper type, so the port stays null when absent rather than defaulting to 0; callers
     * unboxing getServerPort into an int must handle that null.
     */
    @JsonProperty("server_port")
    private Integer serverPort;

    /**
     * The JSON key is encryp_type, spelled differently from the field, so payloads must use that
     * exact key; as a primitive int it reads 0 when the key is missing.
     */
    @JsonProperty("encryp_type")
    private int        encryptType;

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

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getServerIp() {
        return serverIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param serverIp serverIp
     */
    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getServerPort() {
        return serverPort;
    }

    /**
     * <pre>setter</pre>
     *
     * @param serverPort serverPort
     */
    public void setServerPort(Integer serverPort) {
        this.serverPort = serverPort;
    }

    /**
     * <pre>getter</pre>
     *
     * @return int
     */
    public int getEncryptType() {
        return encryptType;
    }

    /**
     * <pre>setter</pre>
     *
     * @param encryptType encryptType
     */
    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }
}
