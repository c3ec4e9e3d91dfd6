package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * A zone as the zone report offers it: its id and name.
 */
public class ZoneListForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String zoneId;

    private String zoneName;

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
