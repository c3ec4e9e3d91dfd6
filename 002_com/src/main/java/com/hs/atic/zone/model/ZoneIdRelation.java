package com.hs.atic.zone.model;

import java.io.Serializable;

/**
 * A zone that belongs to a parent (super) zone.
 */
public class ZoneIdRelation implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private Long superZoneId;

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

    public Long getSuperZoneId() {
        return superZoneId;
    }

    public void setSuperZoneId(Long superZoneId) {
        this.superZoneId = superZoneId;
    }
}
