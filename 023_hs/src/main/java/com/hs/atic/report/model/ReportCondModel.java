package com.hs.atic.report.model;

import java.io.Serializable;

/**
 * The condition of a system or zone report as the report pages post it.
 */
public class ReportCondModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceId;

    private String deviceName;

    private String deviceType;

    private int directionId;

    private Long zoneId;

    private String zoneName;

    private int isSchedule;

    private String scheduleType;

    private String startTime;

    private String endTime;

    private String reportIds;

    private String topNValues;

    private boolean selectAllDevice;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getDirectionId() {
        return directionId;
    }

    public void setDirectionId(int directionId) {
        this.directionId = directionId;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(int isSchedule) {
        this.isSchedule = isSchedule;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReportIds() {
        return reportIds;
    }

    public void setReportIds(String reportIds) {
        this.reportIds = reportIds;
    }

    public String getTopNValues() {
        return topNValues;
    }

    public void setTopNValues(String topNValues) {
        this.topNValues = topNValues;
    }

    public boolean isSelectAllDevice() {
        return selectAllDevice;
    }

    public void setSelectAllDevice(boolean selectAllDevice) {
        this.selectAllDevice = selectAllDevice;
    }
}
