package com.hs.atic.collector.biz.event.process;

/**
 * A baseline learning task as the repository stores it: zone, cycle (days) and start time.
 */
public class BaseLineTaskWrapper {
    private long pkid;
    private long zoneId;
    private long cyc;
    private String start;
    private boolean startup;

    public BaseLineTaskWrapper() {
    }

    public BaseLineTaskWrapper(long pkid, long zoneId, long cyc, String start) {
        this.pkid = pkid;
        this.zoneId = zoneId;
        this.cyc = cyc;
        this.start = start;
    }

    public long getPkid() {
        return pkid;
    }

    public void setPkid(long pkid) {
        this.pkid = pkid;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getCyc() {
        return cyc;
    }

    public void setCyc(long cyc) {
        this.cyc = cyc;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public boolean isStartup() {
        return startup;
    }

    public void setStartup(boolean startup) {
        this.startup = startup;
    }
}
