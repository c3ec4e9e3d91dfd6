package com.hs.atic.collector.entity.protal;

import java.io.Serializable;

/**
 * An IP range (start and end as numbers) of one location.
 */
public class IpLocationObj implements Serializable {
    private static final long serialVersionUID = 1L;

    private long locationId;
    private long startIp;
    private long endIp;

    public IpLocationObj(long locationId, long startIp, long endIp) {
        this.locationId = locationId;
        this.startIp = startIp;
        this.endIp = endIp;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getStartIp() {
        return startIp;
    }

    public void setStartIp(long startIp) {
        this.startIp = startIp;
    }

    public long getEndIp() {
        return endIp;
    }

    public void setEndIp(long endIp) {
        this.endIp = endIp;
    }
}
