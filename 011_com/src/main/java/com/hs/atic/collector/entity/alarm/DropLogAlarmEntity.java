package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * The collector dropped device logs because it could not keep up.
 */
public class DropLogAlarmEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private long dropNumber;
    private String collectorIp;

    public long getDropNumber() {
        return dropNumber;
    }

    public void setDropNumber(long dropNumber) {
        this.dropNumber = dropNumber;
    }

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }
}
