package com.hs.atic.sdk.homepage.model;

import java.io.Serializable;

/**
 * 首页流量TopN数据（由采集器FlowTopNObj拷贝而来）
 */
public class FlowTopNForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String collectorIp;
    private String deviceIp;
    private int devType;
    private long zoneId;
    private String zoneIp;
    private long locationId;
    private int direction;
    private int topnType;
    private int inOrDrop;
    private int avgOrPeak;
    private int unit;
    private int index;
    private long inPps;
    private long inKbps;
    private long dropPps;
    private long dropKbps;
    private long maxInPps;
    private long maxInKbps;
    private long maxDropPps;
    private long maxDropKbps;
    private long maxForwardPps;
    private long maxForwardKbps;
    private long currConn;
    private long newConn;
    private long maxCurrConn;
    private long maxNewConn;

    public String getCollectorIp() {
        return collectorIp;
    }

    public void setCollectorIp(String collectorIp) {
        this.collectorIp = collectorIp;
    }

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

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getTopnType() {
        return topnType;
    }

    public void setTopnType(int topnType) {
        this.topnType = topnType;
    }

    public int getInOrDrop() {
        return inOrDrop;
    }

    public void setInOrDrop(int inOrDrop) {
        this.inOrDrop = inOrDrop;
    }

    public int getAvgOrPeak() {
        return avgOrPeak;
    }

    public void setAvgOrPeak(int avgOrPeak) {
        this.avgOrPeak = avgOrPeak;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public long getInPps() {
        return inPps;
    }

    public void setInPps(long inPps) {
        this.inPps = inPps;
    }

    public long getInKbps() {
        return inKbps;
    }

    public void setInKbps(long inKbps) {
        this.inKbps = inKbps;
    }

    public long getDropPps() {
        return dropPps;
    }

    public void setDropPps(long dropPps) {
        this.dropPps = dropPps;
    }

    public long getDropKbps() {
        return dropKbps;
    }

    public void setDropKbps(long dropKbps) {
        this.dropKbps = dropKbps;
    }

    public long getMaxInPps() {
        return maxInPps;
    }

    public void setMaxInPps(long maxInPps) {
        this.maxInPps = maxInPps;
    }

    public long getMaxInKbps() {
        return maxInKbps;
    }

    public void setMaxInKbps(long maxInKbps) {
        this.maxInKbps = maxInKbps;
    }

    public long getMaxDropPps() {
        return maxDropPps;
    }

    public void setMaxDropPps(long maxDropPps) {
        this.maxDropPps = maxDropPps;
    }

    public long getMaxDropKbps() {
        return maxDropKbps;
    }

    public void setMaxDropKbps(long maxDropKbps) {
        this.maxDropKbps = maxDropKbps;
    }

    public long getMaxForwardPps() {
        return maxForwardPps;
    }

    public void setMaxForwardPps(long maxForwardPps) {
        this.maxForwardPps = maxForwardPps;
    }

    public long getMaxForwardKbps() {
        return maxForwardKbps;
    }

    public void setMaxForwardKbps(long maxForwardKbps) {
        this.maxForwardKbps = maxForwardKbps;
    }

    public long getCurrConn() {
        return currConn;
    }

    public void setCurrConn(long currConn) {
        this.currConn = currConn;
    }

    public long getNewConn() {
        return newConn;
    }

    public void setNewConn(long newConn) {
        this.newConn = newConn;
    }

    public long getMaxCurrConn() {
        return maxCurrConn;
    }

    public void setMaxCurrConn(long maxCurrConn) {
        this.maxCurrConn = maxCurrConn;
    }

    public long getMaxNewConn() {
        return maxNewConn;
    }

    public void setMaxNewConn(long maxNewConn) {
        this.maxNewConn = maxNewConn;
    }
}
