package com.hs.atic.collector.entity.baseline;

import java.io.Serializable;

/**
 * A query of the baseline detail rows of one field.
 */
public class BaselineDetailQueryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String deviceIp;
    private int devType;
    private long zoneId;
    private long biz;
    private int direction = 1;
    private boolean isDestinationZone;
    private String serviceType;
    private int version;
    private long studyId;
    private String fieldName;
    private String tableSuffix = "";
    private String startTime;
    private String endTime;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public long getZoneId() {
        return zoneId;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public long getBiz() {
        return biz;
    }

    public void setBiz(long biz) {
        this.biz = biz;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isIsDestinationZone() {
        return isDestinationZone;
    }

    public void setDestinationZone(boolean isDestinationZone) {
        this.isDestinationZone = isDestinationZone;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public long getStudyId() {
        return studyId;
    }

    public void setStudyId(long studyId) {
        this.studyId = studyId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getTableSuffix() {
        return tableSuffix;
    }

    public void setTableSuffix(String tableSuffix) {
        this.tableSuffix = tableSuffix;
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
}
