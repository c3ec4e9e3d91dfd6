package com.hs.vsm.secservice.ddos.policy.util;

import java.util.Date;

public class TimeSeriesReport {
    private Date monitorTime;
    private Long value;

    public Date getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(Date monitorTime) {
        this.monitorTime = monitorTime;
    }

    public Long getValue() {
        return value;
    }

    public void setValue(Long value) {
        this.value = value;
    }
}
