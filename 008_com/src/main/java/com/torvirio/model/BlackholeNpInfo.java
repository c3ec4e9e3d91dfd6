package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 北向接口：一个黑洞NP配置
 */
public class BlackholeNpInfo {

    @JsonProperty("np_ip")
    private String npIp;

    @JsonProperty("time")
    private int time;

    @JsonProperty("threshold")
    private int threshold;

    public String getNpIp() {
        return npIp;
    }

    public void setNpIp(String npIp) {
        this.npIp = npIp;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
