package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 抓包任务（与PacketTask实体对应）
 */
public class PacketTaskForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String pcapTaskName;
    private Integer pcapType;
    private Integer pcapTaskState;
    private Long pcapDeviceId;
    private Long zoneId;
    private Integer samplingPercent;
    private Integer pcapNumber;
    private Long startTime;
    private Long stopTime;
    private String operator;
    private Integer filterStatus;
    private Integer fingerHitChance;
    private Integer fingerLength;
    private String fingerKeyword;
    private String vpnName;
    private Integer forwardStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPcapTaskName() {
        return pcapTaskName;
    }

    public void setPcapTaskName(String pcapTaskName) {
        this.pcapTaskName = pcapTaskName;
    }

    public Integer getPcapType() {
        return pcapType;
    }

    public void setPcapType(Integer pcapType) {
        this.pcapType = pcapType;
    }

    public Integer getPcapTaskState() {
        return pcapTaskState;
    }

    public void setPcapTaskState(Integer pcapTaskState) {
        this.pcapTaskState = pcapTaskState;
    }

    public Long getPcapDeviceId() {
        return pcapDeviceId;
    }

    public void setPcapDeviceId(Long pcapDeviceId) {
        this.pcapDeviceId = pcapDeviceId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getSamplingPercent() {
        return samplingPercent;
    }

    public void setSamplingPercent(Integer samplingPercent) {
        this.samplingPercent = samplingPercent;
    }

    public Integer getPcapNumber() {
        return pcapNumber;
    }

    public void setPcapNumber(Integer pcapNumber) {
        this.pcapNumber = pcapNumber;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getStopTime() {
        return stopTime;
    }

    public void setStopTime(Long stopTime) {
        this.stopTime = stopTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Integer getFilterStatus() {
        return filterStatus;
    }

    public void setFilterStatus(Integer filterStatus) {
        this.filterStatus = filterStatus;
    }

    public Integer getFingerHitChance() {
        return fingerHitChance;
    }

    public void setFingerHitChance(Integer fingerHitChance) {
        this.fingerHitChance = fingerHitChance;
    }

    public Integer getFingerLength() {
        return fingerLength;
    }

    public void setFingerLength(Integer fingerLength) {
        this.fingerLength = fingerLength;
    }

    public String getFingerKeyword() {
        return fingerKeyword;
    }

    public void setFingerKeyword(String fingerKeyword) {
        this.fingerKeyword = fingerKeyword;
    }

    public String getVpnName() {
        return vpnName;
    }

    public void setVpnName(String vpnName) {
        this.vpnName = vpnName;
    }

    public Integer getForwardStatus() {
        return forwardStatus;
    }

    public void setForwardStatus(Integer forwardStatus) {
        this.forwardStatus = forwardStatus;
    }
}
