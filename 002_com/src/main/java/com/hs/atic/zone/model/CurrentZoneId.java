package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * The highest zone id handed out so far.
 */
public class CurrentZoneId implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }
}
