package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 下发给NFA设备的区域信息
 */
public class ZoneInfoObject implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("zone_id")
    private Long zoneId;
    @JsonProperty("zone_name")
    private String zoneName;

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
