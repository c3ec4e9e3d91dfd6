package com.hs.atic.rmi;

import java.io.Serializable;
import java.util.List;

/**
 * An alarm of a stream monitor rule of a zone.
 */
public class StreamMonitorAlarmInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String alarmType;
    private Long zoneId;
    private String defendIp;
    private String deviceIp;
    private String ruleName;
    private List<ConditionEvaluationResult> conEvaluationResult;

    @Override
    public String toString() {
        return "StreamMonitorAlarmInfo [alarmType=" + alarmType + ", zoneId=" + zoneId + ", defendIp=" + defendIp
            + ", deviceIp=" + deviceIp + ", ruleName=" + ruleName + "]";
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getDefendIp() {
        return defendIp;
    }

    public void setDefendIp(String defendIp) {
        this.defendIp = defendIp;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public List<ConditionEvaluationResult> getConEvaluationResult() {
        return conEvaluationResult;
    }

    public void setConEvaluationResult(List<ConditionEvaluationResult> conEvaluationResult) {
        this.conEvaluationResult = conEvaluationResult;
    }
}
