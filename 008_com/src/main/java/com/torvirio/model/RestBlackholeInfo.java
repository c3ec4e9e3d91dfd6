package com.torvirio.model;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 北向接口：黑洞地址及黑洞时间
 */
public class RestBlackholeInfo {

    @JsonProperty("zone_ip")
    private String zoneIp;

    @JsonProperty("time")
    private long time;

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
