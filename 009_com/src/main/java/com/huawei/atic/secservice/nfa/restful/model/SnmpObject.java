/*
 * Carries settings bound to JSON keys: enable, version, location and contact use default names,
 * and the rest use snake_case keys such as read_community and trap_server_port. Every accessor
 * reads or writes its field directly, with no copying, validation or cross-field checks, so any
 * combination of version and credential fields can be stored. Apart from enable and
 * trapServerPort, all fields are strings, and all fields, being reference types, start as null.
 */
package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * SnmpObject
 * </pre>
 */
public class SnmpObject implements Serializable {
    /**
     * Serialization identifier; keep it stable so previously serialized instances still load.
     */
    private static final long serialVersionUID = 1471733458464283656L;

    /**
     * Integer, so null distinguishes an absent enable from an explicit 0.
     */
    private Integer enable;

    /**
     * Held as free text; nothing here restricts which version strings are accepted or which other
     * fields must accompany them.
     */
    private String  version;

    /**
     * Community strings are kept as plain String values and returned unchanged by their getters.
     */
    @JsonProperty("read_community")
    private String  readCommunity;

    @JsonProperty("write_community")
    private String  writeCommunity;

    /**
     * The v3_ fields are independent: setting one never sets, clears or checks another.
     */
    @JsonProperty("v3_username")
    private String  v3Username;

    @JsonProperty("v3_environment_name")
    private String  v3EnvironmentName;

    @JsonProperty("v3_environment_id")
    private String  v3EnvironmentId;

    @JsonProperty("v3_auth_protocol")
    private String  v3AuthProtocol;

    /**
     * Key material is stored as given in a String field and, like the other fields, is part of the
     * serialized form, since the field is not transient.
     */
    @JsonProperty("v3_auth_key")
    private String  v3AuthKey;

    @JsonProperty("v3_encry_protocol")
    private String  v3EncryProtocol;

    @JsonProperty("v3_encry_key")
    private String  v3EncryKey;

    @JsonProperty("trap_server_ip")
    private String  trapServerIp;

    /**
     * Integer, so null when unset; getTrapServerPort() unboxed into an int without a check throws
     * NullPointerException, and no port range is enforced.
     */
    @JsonProperty("trap_server_port")
    private Integer trapServerPort;

    @JsonProperty("trap_security_name")
    private String  trapSecurityName;

    /**
     * location and contact have no annotation, so their JSON keys are the default names location
     * and contact.
     */
    private String  location;

    private String  contact;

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
        // Accepts null, which restores the unset state.
        this.enable = enable;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getVersion() {
        return version;
    }

    /**
     * <pre>setter</pre>
     *
     * @param version version
     */
    public void setVersion(String version) {
        // Stored as given; callers reading version must handle null before comparing it.
        this.version = version;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getReadCommunity() {
        return readCommunity;
    }

    /**
     * <pre>setter</pre>
     *
     * @param readCommunity readCommunity
     */
    public void setReadCommunity(String readCommunity) {
        // Stored as given; the read and write community values are independent fields.
        this.readCommunity = readCommunity;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getWriteCommunity() {
        return writeCommunity;
    }

    /**
     * <pre>setter</pre>
     *
     * @param writeCommunity writeCommunity
     */
    public void setWriteCommunity(String writeCommunity) {
        this.writeCommunity = writeCommunity;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3Username() {
        return v3Username;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3Username v3Username
     */
    public void setV3Username(String v3Username) {
        this.v3Username = v3Username;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3EnvironmentName() {
        return v3EnvironmentName;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3EnvironmentName v3EnvironmentName
     */
    public void setV3EnvironmentName(String v3EnvironmentName) {
        this.v3EnvironmentName = v3EnvironmentName;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3EnvironmentId() {
        return v3EnvironmentId;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3EnvironmentId v3EnvironmentId
     */
    public void setV3EnvironmentId(String v3EnvironmentId) {
        this.v3EnvironmentId = v3EnvironmentId;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3AuthProtocol() {
        return v3AuthProtocol;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3AuthProtocol v3AuthProtocol
     */
    public void setV3AuthProtocol(String v3AuthProtocol) {
        this.v3AuthProtocol = v3AuthProtocol;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3AuthKey() {
        return v3AuthKey;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3AuthKey v3AuthKey
     */
    public void setV3AuthKey(String v3AuthKey) {
        // Overwrites the previous key with the argument, including null.
        this.v3AuthKey = v3AuthKey;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3EncryProtocol() {
        return v3EncryProtocol;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3EncryProtocol v3EncryProtocol
     */
    public void setV3EncryProtocol(String v3EncryProtocol) {
        this.v3EncryProtocol = v3EncryProtocol;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getV3EncryKey() {
        return v3EncryKey;
    }

    /**
     * <pre>setter</pre>
     *
     * @param v3EncryKey v3EncryKey
     */
    public void setV3EncryKey(String v3EncryKey) {
        // Same direct assignment as setV3AuthKey; nothing derives one key from another.
        this.v3EncryKey = v3EncryKey;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getTrapServerIp() {
        return trapServerIp;
    }

    /**
     * <pre>setter</pre>
     *
     * @param trapServerIp trapServerIp
     */
    public void setTrapServerIp(String trapServerIp) {
        // Stored without address parsing; any string, including null, is kept.
        this.trapServerIp = trapServerIp;
    }

    /**
     * <pre>getter</pre>
     *
     * @return Integer
     */
    public Integer getTrapServerPort() {
        return trapServerPort;
    }

    /**
     * <pre>setter</pre>
     *
     * @param trapServerPort trapServerPort
     */
    public void setTrapServerPort(Integer trapServerPort) {
        // Any Integer is stored, including negative values or values above 65535.
        this.trapServerPort = trapServerPort;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getTrapSecurityName() {
        return trapSecurityName;
    }

    /**
     * <pre>setter</pre>
     *
     * @param trapSecurityName trapSecurityName
     */
    public void setTrapSecurityName(String trapSecurityName) {
        // Plain assignment, with no link to v3Username.
        this.trapSecurityName = trapSecurityName;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getLocation() {
        return location;
    }

    /**
     * <pre>setter</pre>
     *
     * @param location location
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * <pre>getter</pre>
     *
     * @return String
     */
    public String getContact() {
        return contact;
    }

    /**
     * <pre>setter</pre>
     *
     * @param contact contact
     */
    public void setContact(String contact) {
        // Plain assignment; contact and location are set independently.
        this.contact = contact;
    }

}
