/*
 * Jackson 1.x bean holding the zone_ip list of IP strings, stored and returned by reference.
 */
package com.torvirio.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class RestZoneIpInfo {

    @JsonProperty("zone_ip")
    private List<String> zoneIp;

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }

}
