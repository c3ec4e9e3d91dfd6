package com.hs.atic.collector.entity.log;

import java.io.Serializable;

/**
 * A row of atic_ip_attack_exact_log: one abnormality of a zone IP.
 */
public class AttackExactLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private long id;
    private String deviceIp;
    private int deviceType;
    private long zoneId;
    private String zoneIp;
    private String disZoneIp;
    private String zoneDesc;
    private long bizId;
    private String attackType;
    private Integer attackTypeValue;
    private int attackStatus;
    private long startTimeAlert;
    private long startTimeAttack;
    private long endTime;
    private String disStartTimeAlert;
    private String disEndTime;
    private long duration;
    private long dropBytes;
    private long dropPackets;
    private long attackBytes;
    private String srcIp;
    private String attackSrcIpFlow;
    private int protocol;
    private int port;
    private int destinationPort;
    private long current;
    private long limit;
    private long current1;
    private long limit1;
    private String currentDis;
    private String limitDis;
    private int ppsOrKbps;
    private int ppsOrKbps1;
    private boolean multiCurrent;
    private long maxAttackPeakPps;
    private long maxAttackPeakbps;
    private int defendMode;
    private int divertMode;

    public void setCurrentValue(long currentValue) {
        this.current = currentValue;
    }

    public void setLimitValue(long limitValue) {
        this.limit = limitValue;
    }

    public void setDropKbits(long dropKbits) {
        this.dropBytes = dropKbits;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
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

    public long getBizId() {
        return bizId;
    }

    public void setBizId(long bizId) {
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

    public int getAttackStatus() {
        return attackStatus;
    }

    public void setAttackStatus(int attackStatus) {
        this.attackStatus = attackStatus;
    }

    public long getStartTimeAlert() {
        return startTimeAlert;
    }

    public void setStartTimeAlert(long startTimeAlert) {
        this.startTimeAlert = startTimeAlert;
    }

    public long getStartTimeAttack() {
        return startTimeAttack;
    }

    public void setStartTimeAttack(long startTimeAttack) {
        this.startTimeAttack = startTimeAttack;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getDisStartTimeAlert() {
        return disStartTimeAlert;
    }

    public void setDisStartTimeAlert(String disStartTimeAlert) {
        this.disStartTimeAlert = disStartTimeAlert;
    }

    public String getDisEndTime() {
        return disEndTime;
    }

    public void setDisEndTime(String disEndTime) {
        this.disEndTime = disEndTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDropBytes() {
        return dropBytes;
    }

    public void setDropBytes(long dropBytes) {
        this.dropBytes = dropBytes;
    }

    public long getDropPackets() {
        return dropPackets;
    }

    public void setDropPackets(long dropPackets) {
        this.dropPackets = dropPackets;
    }

    public long getAttackBytes() {
        return attackBytes;
    }

    public void setAttackBytes(long attackBytes) {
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

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(int destinationPort) {
        this.destinationPort = destinationPort;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getLimit() {
        return limit;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public long getCurrent1() {
        return current1;
    }

    public void setCurrent1(long current1) {
        this.current1 = current1;
    }

    public long getLimit1() {
        return limit1;
    }

    public void setLimit1(long limit1) {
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

    public int getPpsOrKbps() {
        return ppsOrKbps;
    }

    public void setPpsOrKbps(int ppsOrKbps) {
        this.ppsOrKbps = ppsOrKbps;
    }

    public int getPpsOrKbps1() {
        return ppsOrKbps1;
    }

    public void setPpsOrKbps1(int ppsOrKbps1) {
        this.ppsOrKbps1 = ppsOrKbps1;
    }

    public boolean isMultiCurrent() {
        return multiCurrent;
    }

    public void setMultiCurrent(boolean multiCurrent) {
        this.multiCurrent = multiCurrent;
    }

    public long getMaxAttackPeakPps() {
        return maxAttackPeakPps;
    }

    public void setMaxAttackPeakPps(long maxAttackPeakPps) {
        this.maxAttackPeakPps = maxAttackPeakPps;
    }

    public long getMaxAttackPeakbps() {
        return maxAttackPeakbps;
    }

    public void setMaxAttackPeakbps(long maxAttackPeakbps) {
        this.maxAttackPeakbps = maxAttackPeakbps;
    }

    public int getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(int defendMode) {
        this.defendMode = defendMode;
    }

    public int getDivertMode() {
        return divertMode;
    }

    public void setDivertMode(int divertMode) {
        this.divertMode = divertMode;
    }
}
