package com.hs.atic.collector.entity.alarm;

import java.io.Serializable;

/**
 * The latest rates of a zone IP (or zone), for the alarm severity and the first page.
 */
public class IpFlowInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean zoneType;
    private long currInPps;
    private long currInKbps;
    private long maxInPps;
    private long maxInKbps;
    private long currDropPps;
    private long currDropKbps;
    private long maxDropPps;
    private long maxDropKbps;
    private long maxForwardPps;
    private long maxForwardKbps;
    private long currConn;
    private long newConn;
    private long maxCurrConn;
    private long maxNewConn;

    public boolean isZoneType() {
        return zoneType;
    }

    public void setZoneType(boolean zoneType) {
        this.zoneType = zoneType;
    }

    public long getCurrInPps() {
        return currInPps;
    }

    public void setCurrInPps(long currInPps) {
        this.currInPps = currInPps;
    }

    public long getCurrInKbps() {
        return currInKbps;
    }

    public void setCurrInKbps(long currInKbps) {
        this.currInKbps = currInKbps;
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

    public long getCurrDropPps() {
        return currDropPps;
    }

    public void setCurrDropPps(long currDropPps) {
        this.currDropPps = currDropPps;
    }

    public long getCurrDropKbps() {
        return currDropKbps;
    }

    public void setCurrDropKbps(long currDropKbps) {
        this.currDropKbps = currDropKbps;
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
