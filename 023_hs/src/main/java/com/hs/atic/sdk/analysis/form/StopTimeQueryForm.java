package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;
import java.util.List;

/**
 * The web side of the collector's DeviceStopTimeQueryForm (copied property by property from the RMI answer).
 */
public class StopTimeQueryForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> deviceIpList;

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
