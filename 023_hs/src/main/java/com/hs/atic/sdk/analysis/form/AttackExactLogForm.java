package com.hs.atic.sdk.analysis.form;

import com.hs.atic.util.AticUtil;

import java.io.Serializable;

/**
 * The web side of the collector's AttackExactLog (copied property by property from the RMI answer).
 */
public class AttackExactLogForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String deviceIp;

    private Integer deviceType;

    private Long zoneId;

    private String zoneIp;

    private String disZoneIp;

    private String zoneDesc;

    private Long bizId;

    private String attackType;

    private Integer attackTypeValue;

    private Integer attackStatus;

    private Long startTimeAlert;

    private Long startTimeAttack;

    private Long endTime;

    private String disStartTimeAlert;

    private String disEndTime;

    private Long duration;

    private Long dropBytes;

    private Long dropPackets;

    private Long attackBytes;

    private String srcIp;

    private String attackSrcIpFlow;

    private Integer protocol;

    private Integer port;

    private Integer destinationPort;

    private Long current;

    private Long limit;

    private Long current1;

    private Long limit1;

    private String currentDis;

    private String limitDis;

    private Integer ppsOrKbps;

    private Integer ppsOrKbps1;

    private boolean multiCurrent;

    private Long maxAttackPeakPps;

    private Long maxAttackPeakbps;

    private Integer defendMode;

    private Integer divertMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public String getDisZoneIp() {
        return disZoneIp;
    }

    public void setDisZoneIp(String disZoneIp) {
        this.disZoneIp = disZoneIp;
    }

    public String getZoneDesc() {
        return zoneDesc;
    }

    public void setZoneDesc(String zoneDesc) {
        this.zoneDesc = zoneDesc;
    }

    public Long getBizId() {
        return bizId;
    }

    public void setBizId(Long bizId) {
        this.bizId = bizId;
    }

    public String getAttackType() {
        return attackType;
    }

    public void setAttackType(String attackType) {
        this.attackType = attackType;
    }

    public Integer getAttackTypeValue() {
        return attackTypeValue;
    }

    public void setAttackTypeValue(Integer attackTypeValue) {
        this.attackTypeValue = attackTypeValue;
    }

    public Integer getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus) {
        this.attackStatus = attackStatus;
    }

    public Long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public Long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(Long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * @return the alert's start as shown (yyyy-MM-dd HH:mm:ss), from its time when the answer gave no text
     */
    public String getDisStartTimeAlert() {
        return null == disStartTimeAlert && null != startTimeAlert ? AticUtil.convertTimeLong(startTimeAlert)
            : disStartTimeAlert;
    }

    public void setDisStartTimeAlert(String disStartTimeAlert) {
        this.disStartTimeAlert = disStartTimeAlert;
    }

    /**
     * @return the attack's end as shown, from its time when the answer gave no text
     */
    public String getDisEndTime() {
        return null == disEndTime && null != endTime ? AticUtil.convertTimeLong(endTime) : disEndTime;
    }

    public void setDisEndTime(String disEndTime) {
        this.disEndTime = disEndTime;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(Long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public Long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(Long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public Long getAttackBytes() {
        return attackBytes;
    }

    public void setAttackBytes(Long attackBytes) {
        this.attackBytes = attackBytes;
    }

    public String getSrcIp() {
        return srcIp;
    }

    public void setSrcIp(String srcIp) {
        this.srcIp = srcIp;
    }

    public String getAttackSrcIpFlow() {
        return attackSrcIpFlow;
    }

    public void setAttackSrcIpFlow(String attackSrcIpFlow) {
        this.attackSrcIpFlow = attackSrcIpFlow;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(Integer destinationPort) {
        this.destinationPort = destinationPort;
    }

    public Long getCurrent() {
        return current;
    }

    public void setCurrent(Long current) {
        this.current = current;
    }

    public Long getLimit() {
        return limit;
    }

    public void setLimit(Long limit) {
        this.limit = limit;
    }

    public Long getCurrent1() {
        return current1;
    }

    public void setCurrent1(Long current1) {
        this.current1 = current1;
    }

    public Long getLimit1() {
        return limit1;
    }

    public void setLimit1(Long limit1) {
        this.limit1 = limit1;
    }

    public String getCurrentDis() {
        return currentDis;
    }

    public void setCurrentDis(String currentDis) {
        this.currentDis = currentDis;
    }

    public String getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(String limitDis) {
        this.limitDis = limitDis;
    }

    public Integer getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(Integer ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public Integer getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(Integer ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public Long getMaxAttackPeakPps() {
        return maxAttackPeakPps;
    }

    public void setMaxAttackPeakPps(Long maxAttackPeakPps) {
        this.maxAttackPeakPps = maxAttackPeakPps;
    }

    public Long getMaxAttackPeakbps() {
        return maxAttackPeakbps;
    }

    public void setMaxAttackPeakbps(Long maxAttackPeakbps) {
        this.maxAttackPeakbps = maxAttackPeakbps;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Integer getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode) {
        this.divertMode = divertMode;
    }
}
