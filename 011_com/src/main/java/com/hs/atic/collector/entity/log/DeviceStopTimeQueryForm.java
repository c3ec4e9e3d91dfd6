package com.hs.atic.collector.entity.log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The devices and time range of a stop-time query.
 */
public class DeviceStopTimeQueryForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> deviceIpList = new ArrayList<String>();
    private Integer devSerType;
    private Long startTime;
    private Long endTime;

    public List<String> getDeviceIpList() {
        return deviceIpList;
    }

    public void setDeviceIpList(List<String> deviceIpList) {
        this.deviceIpList = deviceIpList;
    }

    public Integer getDevSerType() {
        return devSerType;
    }

    public void setDevSerType(Integer devSerType) {
        this.devSerType = devSerType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
