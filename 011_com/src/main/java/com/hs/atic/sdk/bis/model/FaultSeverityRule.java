package com.hs.atic.sdk.bis.model;

import java.io.Serializable;

/**
 * A fault severity level of a zone and direction: the limits (each with an on/off status) that raise an alarm to it, and the diversion to take.
 */
public class FaultSeverityRule implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long zoneId;
    private int direction = 1;
    private int severity;
    private String ruleName;
    private int diversionAction;
    private int inTrafficMbps;
    private int inTrafficMbpsStatus;
    private int inTrafficpps;
    private int inTrafficppsStatus;
    private int currentConn;
    private int currentConnStatus;
    private int newConn;
    private int newConnStatus;
    private int duration;
    private int durationStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getDiversionAction() {
        return diversionAction;
    }

    public void setDiversionAction(int diversionAction) {
        this.diversionAction = diversionAction;
    }

    public int getInTrafficMbps() {
        return inTrafficMbps;
    }

    public void setInTrafficMbps(int inTrafficMbps) {
        this.inTrafficMbps = inTrafficMbps;
    }

    public int getInTrafficMbpsStatus() {
        return inTrafficMbpsStatus;
    }

    public void setInTrafficMbpsStatus(int inTrafficMbpsStatus) {
        this.inTrafficMbpsStatus = inTrafficMbpsStatus;
    }

    public int getInTrafficpps() {
        return inTrafficpps;
    }

    public void setInTrafficpps(int inTrafficpps) {
        this.inTrafficpps = inTrafficpps;
    }

    public int getInTrafficppsStatus() {
        return inTrafficppsStatus;
    }

    public void setInTrafficppsStatus(int inTrafficppsStatus) {
        this.inTrafficppsStatus = inTrafficppsStatus;
    }

    public int getCurrentConn() {
        return currentConn;
    }

    public void setCurrentConn(int currentConn) {
        this.currentConn = currentConn;
    }

    public int getCurrentConnStatus() {
        return currentConnStatus;
    }

    public void setCurrentConnStatus(int currentConnStatus) {
        this.currentConnStatus = currentConnStatus;
    }

    public int getNewConn() {
        return newConn;
    }

    public void setNewConn(int newConn) {
        this.newConn = newConn;
    }

    public int getNewConnStatus() {
        return newConnStatus;
    }

    public void setNewConnStatus(int newConnStatus) {
        this.newConnStatus = newConnStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDurationStatus() {
        return durationStatus;
    }

    public void setDurationStatus(int durationStatus) {
        this.durationStatus = durationStatus;
    }
}
