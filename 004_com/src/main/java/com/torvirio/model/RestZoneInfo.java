package com.torvirio.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON body of POST ddos/zone and POST ddos/zone_ip: the zone name and its subnets (ip/mask).
 */
public class RestZoneInfo {
    @JsonProperty("zone_name")
    private String zoneName;
    @JsonProperty("zone_ip")
    private List<String> zoneIp;

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public List<String> getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(List<String> zoneIp) {
        this.zoneIp = zoneIp;
    }
}
