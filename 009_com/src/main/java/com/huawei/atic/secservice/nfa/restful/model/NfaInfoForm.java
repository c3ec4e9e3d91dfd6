package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

/**
 * Where and how to reach one NFA device's REST interface: its address, HTTPS port and API key,
 * and the paths that a request is sent to. A configuration request that sets no path goes to
 * the device's configuration path.
 */
public class NfaInfoForm implements Serializable {
    private static final long serialVersionUID = -2791409347823513630L;

    private Long deviceId;

    private Long clusterId;

    private String ipAdress;

    private int port;

    private String apiKey;

    private String urlPost = "/restapi/system/config/post";

    private String urlGet;

    /** true when the binlog key still has to be decrypted for the device before it is sent. */
    private boolean flag;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getClusterId() {
        return clusterId;
    }

    public void setClusterId(Long clusterId) {
        this.clusterId = clusterId;
    }

    public String getIpAdress() {
        return ipAdress;
    }

    public void setIpAdress(String ipAdress) {
        this.ipAdress = ipAdress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUrlPost() {
        return urlPost;
    }

    public void setUrlPost(String urlPost) {
        this.urlPost = urlPost;
    }

    public String getUrlGet() {
        return urlGet;
    }

    public void setUrlGet(String urlGet) {
        this.urlGet = urlGet;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /** The key is left out, so the form can be logged. */
    @Override
    public String toString() {
        return "NfaInfoForm[deviceId=" + deviceId + ", ip=" + ipAdress + ", port=" + port + ", urlPost=" + urlPost + "]";
    }
}
