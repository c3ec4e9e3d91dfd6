package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;

/**
 * A baseline learning task of a zone: start time and cycle.
 */
public class BaseLineTask implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long pkid;
    private Long zoneId;
    private String start;
    private Integer cyc;
    private boolean startup;

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public Integer getCyc() {
        return cyc;
    }

    public void setCyc(Integer cyc) {
        this.cyc = cyc;
    }

    public boolean isStartup() {
        return startup;
    }

    public void setStartup(boolean startup) {
        this.startup = startup;
    }
}
