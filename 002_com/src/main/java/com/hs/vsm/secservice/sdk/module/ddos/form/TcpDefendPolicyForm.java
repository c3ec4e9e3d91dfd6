package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Settings of the TCP defence policy of a zone service. Switches and values are nullable wrappers, so an unset value stays null.
 */
public class TcpDefendPolicyForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean ackCheckEnable;
    private Integer ackFloodAlertRate;
    private Boolean ackFloodEnable;
    private Integer ackFloodMode;
    private Integer ackMinPacketsNum;
    private Integer bigPacketLength;
    private Integer bigPacketRatio;
    private Integer defendMode;
    private Integer finRstFloodAlertRate;
    private Boolean finRstFloodEnable;
    private Integer firstPacketCheckLowerLimit;
    private Integer firstPacketCheckUpperLimit;
    private Integer fragMaxSpeed;
    private Long id;
    private Integer illegalConnCount;
    private Integer illegalConnCountInterval;
    private Integer illegalConnNum;
    private Integer illegalConnNumInterval;
    private Boolean illegalMinConnNumEnable;
    private Boolean illegalSessionEnable;
    private Integer maxSpeed;
    private Boolean mssCheckEnable;
    private Boolean sackCheckEnable;
    private Integer sackCheckMaxNumber;
    private Integer sessionCheckDuration;
    private Boolean sessionCheckEnable;
    private Integer sessionConnRate;
    private Boolean sourceLimitBandwidthEnable;
    private Integer sourceLimitBandwidthRate;
    private Boolean sourceLimitEnable;
    private Integer sourceLimitIllegalTimes;
    private Integer sourceLimitInterval;
    private Boolean sourceLimitPacketsEnable;
    private Integer sourceLimitPacketsRate;
    private Integer sourceLimitTotalTimes;
    private Boolean synAckFirstPacketCheckEnable;
    private Integer synAckFloodAlertRate;
    private Boolean synAckFloodEnable;
    private Integer synAckLowerLimit;
    private Boolean synAckSourceEnable;
    private Integer synAckUpperLimit;
    private Boolean synBlackListEnable;
    private Boolean synCheckEnable;
    private Integer synExceptionTimes;
    private Boolean synFirstPacketCheckEnable;
    private Boolean synFloodDefendModeEnable;
    private Integer synMaxPackets;
    private Integer synMaxPacketsDuration;
    private Integer synPacketsNum;
    private Integer synTotalCheckTimes;
    private Integer synfloodAlertRate;
    private Boolean synfloodEnable;
    private Integer synfloodMode;
    private Integer synratioDuration;
    private Boolean synratioEnable;
    private Integer synratioLimitPackets;
    private Integer synratioLimitRate;
    private Integer tcpAbnormalAlertRate;
    private Boolean tcpAbnormalEnable;
    private Boolean tcpBasicEnable;
    private Boolean tcpBlock;
    private Boolean tcpConnEnable;
    private Boolean tcpDefendEnable;
    private Integer tcpDesttipNum;
    private Boolean tcpEnable;
    private Integer tcpFragAlertRate;
    private Boolean tcpFragEnable;
    private Boolean tcpFragLimitEnable;
    private Integer tcpFragMode;
    private Boolean tcpLimitEnable;
    private Boolean tcpLimitSubEnable;
    private Integer tcpLowerLimit;
    private Long tcpNewDestSessionLimit;
    private Boolean tcpNewDestSessionLimitEnable;
    private Integer tcpNewDestipRate;
    private Boolean tcpNewSrctipEnable;
    private Integer tcpNewSrctipInterval;
    private Integer tcpNewSrctipRate;
    private Boolean tcpSrctipEnable;
    private Integer tcpSrctipNum;
    private Integer tcpUpperLimit;
    private Boolean tcpratioEnable;
    private Integer tcpratioLimitRate;
    private Integer windowSize;
    private Boolean windowSizeCheckEnable;
    private Boolean ackSessionCheckEnable;
    private int direction;
    private Long serviceId;
    private Integer tcpratioLimitMode;
    private Integer tcpratioProtion;

    public Boolean getAckCheckEnable() {
        return ackCheckEnable;
    }

    public void setAckCheckEnable(Boolean ackCheckEnable) {
        this.ackCheckEnable = ackCheckEnable;
    }

    public Integer getAckFloodAlertRate() {
        return ackFloodAlertRate;
    }

    public void setAckFloodAlertRate(Integer ackFloodAlertRate) {
        this.ackFloodAlertRate = ackFloodAlertRate;
    }

    public Boolean getAckFloodEnable() {
        return ackFloodEnable;
    }

    public void setAckFloodEnable(Boolean ackFloodEnable) {
        this.ackFloodEnable = ackFloodEnable;
    }

    public Integer getAckFloodMode() {
        return ackFloodMode;
    }

    public void setAckFloodMode(Integer ackFloodMode) {
        this.ackFloodMode = ackFloodMode;
    }

    public Integer getAckMinPacketsNum() {
        return ackMinPacketsNum;
    }

    public void setAckMinPacketsNum(Integer ackMinPacketsNum) {
        this.ackMinPacketsNum = ackMinPacketsNum;
    }

    public Integer getBigPacketLength() {
        return bigPacketLength;
    }

    public void setBigPacketLength(Integer bigPacketLength) {
        this.bigPacketLength = bigPacketLength;
    }

    public Integer getBigPacketRatio() {
        return bigPacketRatio;
    }

    public void setBigPacketRatio(Integer bigPacketRatio) {
        this.bigPacketRatio = bigPacketRatio;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Integer getFinRstFloodAlertRate() {
        return finRstFloodAlertRate;
    }

    public void setFinRstFloodAlertRate(Integer finRstFloodAlertRate) {
        this.finRstFloodAlertRate = finRstFloodAlertRate;
    }

    public Boolean getFinRstFloodEnable() {
        return finRstFloodEnable;
    }

    public void setFinRstFloodEnable(Boolean finRstFloodEnable) {
        this.finRstFloodEnable = finRstFloodEnable;
    }

    public Integer getFirstPacketCheckLowerLimit() {
        return firstPacketCheckLowerLimit;
    }

    public void setFirstPacketCheckLowerLimit(Integer firstPacketCheckLowerLimit) {
        this.firstPacketCheckLowerLimit = firstPacketCheckLowerLimit;
    }

    public Integer getFirstPacketCheckUpperLimit() {
        return firstPacketCheckUpperLimit;
    }

    public void setFirstPacketCheckUpperLimit(Integer firstPacketCheckUpperLimit) {
        this.firstPacketCheckUpperLimit = firstPacketCheckUpperLimit;
    }

    public Integer getFragMaxSpeed() {
        return fragMaxSpeed;
    }

    public void setFragMaxSpeed(Integer fragMaxSpeed) {
        this.fragMaxSpeed = fragMaxSpeed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIllegalConnCount() {
        return illegalConnCount;
    }

    public void setIllegalConnCount(Integer illegalConnCount) {
        this.illegalConnCount = illegalConnCount;
    }

    public Integer getIllegalConnCountInterval() {
        return illegalConnCountInterval;
    }

    public void setIllegalConnCountInterval(Integer illegalConnCountInterval) {
        this.illegalConnCountInterval = illegalConnCountInterval;
    }

    public Integer getIllegalConnNum() {
        return illegalConnNum;
    }

    public void setIllegalConnNum(Integer illegalConnNum) {
        this.illegalConnNum = illegalConnNum;
    }

    public Integer getIllegalConnNumInterval() {
        return illegalConnNumInterval;
    }

    public void setIllegalConnNumInterval(Integer illegalConnNumInterval) {
        this.illegalConnNumInterval = illegalConnNumInterval;
    }

    public Boolean getIllegalMinConnNumEnable() {
        return illegalMinConnNumEnable;
    }

    public void setIllegalMinConnNumEnable(Boolean illegalMinConnNumEnable) {
        this.illegalMinConnNumEnable = illegalMinConnNumEnable;
    }

    public Boolean getIllegalSessionEnable() {
        return illegalSessionEnable;
    }

    public void setIllegalSessionEnable(Boolean illegalSessionEnable) {
        this.illegalSessionEnable = illegalSessionEnable;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public Boolean getMssCheckEnable() {
        return mssCheckEnable;
    }

    public void setMssCheckEnable(Boolean mssCheckEnable) {
        this.mssCheckEnable = mssCheckEnable;
    }

    public Boolean getSackCheckEnable() {
        return sackCheckEnable;
    }

    public void setSackCheckEnable(Boolean sackCheckEnable) {
        this.sackCheckEnable = sackCheckEnable;
    }

    public Integer getSackCheckMaxNumber() {
        return sackCheckMaxNumber;
    }

    public void setSackCheckMaxNumber(Integer sackCheckMaxNumber) {
        this.sackCheckMaxNumber = sackCheckMaxNumber;
    }

    public Integer getSessionCheckDuration() {
        return sessionCheckDuration;
    }

    public void setSessionCheckDuration(Integer sessionCheckDuration) {
        this.sessionCheckDuration = sessionCheckDuration;
    }

    public Boolean getSessionCheckEnable() {
        return sessionCheckEnable;
    }

    public void setSessionCheckEnable(Boolean sessionCheckEnable) {
        this.sessionCheckEnable = sessionCheckEnable;
    }

    public Integer getSessionConnRate() {
        return sessionConnRate;
    }

    public void setSessionConnRate(Integer sessionConnRate) {
        this.sessionConnRate = sessionConnRate;
    }

    public Boolean getSourceLimitBandwidthEnable() {
        return sourceLimitBandwidthEnable;
    }

    public void setSourceLimitBandwidthEnable(Boolean sourceLimitBandwidthEnable) {
        this.sourceLimitBandwidthEnable = sourceLimitBandwidthEnable;
    }

    public Integer getSourceLimitBandwidthRate() {
        return sourceLimitBandwidthRate;
    }

    public void setSourceLimitBandwidthRate(Integer sourceLimitBandwidthRate) {
        this.sourceLimitBandwidthRate = sourceLimitBandwidthRate;
    }

    public Boolean getSourceLimitEnable() {
        return sourceLimitEnable;
    }

    public void setSourceLimitEnable(Boolean sourceLimitEnable) {
        this.sourceLimitEnable = sourceLimitEnable;
    }

    public Integer getSourceLimitIllegalTimes() {
        return sourceLimitIllegalTimes;
    }

    public void setSourceLimitIllegalTimes(Integer sourceLimitIllegalTimes) {
        this.sourceLimitIllegalTimes = sourceLimitIllegalTimes;
    }

    public Integer getSourceLimitInterval() {
        return sourceLimitInterval;
    }

    public void setSourceLimitInterval(Integer sourceLimitInterval) {
        this.sourceLimitInterval = sourceLimitInterval;
    }

    public Boolean getSourceLimitPacketsEnable() {
        return sourceLimitPacketsEnable;
    }

    public void setSourceLimitPacketsEnable(Boolean sourceLimitPacketsEnable) {
        this.sourceLimitPacketsEnable = sourceLimitPacketsEnable;
    }

    public Integer getSourceLimitPacketsRate() {
        return sourceLimitPacketsRate;
    }

    public void setSourceLimitPacketsRate(Integer sourceLimitPacketsRate) {
        this.sourceLimitPacketsRate = sourceLimitPacketsRate;
    }

    public Integer getSourceLimitTotalTimes() {
        return sourceLimitTotalTimes;
    }

    public void setSourceLimitTotalTimes(Integer sourceLimitTotalTimes) {
        this.sourceLimitTotalTimes = sourceLimitTotalTimes;
    }

    public Boolean getSynAckFirstPacketCheckEnable() {
        return synAckFirstPacketCheckEnable;
    }

    public void setSynAckFirstPacketCheckEnable(Boolean synAckFirstPacketCheckEnable) {
        this.synAckFirstPacketCheckEnable = synAckFirstPacketCheckEnable;
    }

    public Integer getSynAckFloodAlertRate() {
        return synAckFloodAlertRate;
    }

    public void setSynAckFloodAlertRate(Integer synAckFloodAlertRate) {
        this.synAckFloodAlertRate = synAckFloodAlertRate;
    }

    public Boolean getSynAckFloodEnable() {
        return synAckFloodEnable;
    }

    public void setSynAckFloodEnable(Boolean synAckFloodEnable) {
        this.synAckFloodEnable = synAckFloodEnable;
    }

    public Integer getSynAckLowerLimit() {
        return synAckLowerLimit;
    }

    public void setSynAckLowerLimit(Integer synAckLowerLimit) {
        this.synAckLowerLimit = synAckLowerLimit;
    }

    public Boolean getSynAckSourceEnable() {
        return synAckSourceEnable;
    }

    public void setSynAckSourceEnable(Boolean synAckSourceEnable) {
        this.synAckSourceEnable = synAckSourceEnable;
    }

    public Integer getSynAckUpperLimit() {
        return synAckUpperLimit;
    }

    public void setSynAckUpperLimit(Integer synAckUpperLimit) {
        this.synAckUpperLimit = synAckUpperLimit;
    }

    public Boolean getSynBlackListEnable() {
        return synBlackListEnable;
    }

    public void setSynBlackListEnable(Boolean synBlackListEnable) {
        this.synBlackListEnable = synBlackListEnable;
    }

    public Boolean getSynCheckEnable() {
        return synCheckEnable;
    }

    public void setSynCheckEnable(Boolean synCheckEnable) {
        this.synCheckEnable = synCheckEnable;
    }

    public Integer getSynExceptionTimes() {
        return synExceptionTimes;
    }

    public void setSynExceptionTimes(Integer synExceptionTimes) {
        this.synExceptionTimes = synExceptionTimes;
    }

    public Boolean getSynFirstPacketCheckEnable() {
        return synFirstPacketCheckEnable;
    }

    public void setSynFirstPacketCheckEnable(Boolean synFirstPacketCheckEnable) {
        this.synFirstPacketCheckEnable = synFirstPacketCheckEnable;
    }

    public Boolean getSynFloodDefendModeEnable() {
        return synFloodDefendModeEnable;
    }

    public void setSynFloodDefendModeEnable(Boolean synFloodDefendModeEnable) {
        this.synFloodDefendModeEnable = synFloodDefendModeEnable;
    }

    public Integer getSynMaxPackets() {
        return synMaxPackets;
    }

    public void setSynMaxPackets(Integer synMaxPackets) {
        this.synMaxPackets = synMaxPackets;
    }

    public Integer getSynMaxPacketsDuration() {
        return synMaxPacketsDuration;
    }

    public void setSynMaxPacketsDuration(Integer synMaxPacketsDuration) {
        this.synMaxPacketsDuration = synMaxPacketsDuration;
    }

    public Integer getSynPacketsNum() {
        return synPacketsNum;
    }

    public void setSynPacketsNum(Integer synPacketsNum) {
        this.synPacketsNum = synPacketsNum;
    }

    public Integer getSynTotalCheckTimes() {
        return synTotalCheckTimes;
    }

    public void setSynTotalCheckTimes(Integer synTotalCheckTimes) {
        this.synTotalCheckTimes = synTotalCheckTimes;
    }

    public Integer getSynfloodAlertRate() {
        return synfloodAlertRate;
    }

    public void setSynfloodAlertRate(Integer synfloodAlertRate) {
        this.synfloodAlertRate = synfloodAlertRate;
    }

    public Boolean getSynfloodEnable() {
        return synfloodEnable;
    }

    public void setSynfloodEnable(Boolean synfloodEnable) {
        this.synfloodEnable = synfloodEnable;
    }

    public Integer getSynfloodMode() {
        return synfloodMode;
    }

    public void setSynfloodMode(Integer synfloodMode) {
        this.synfloodMode = synfloodMode;
    }

    public Integer getSynratioDuration() {
        return synratioDuration;
    }

    public void setSynratioDuration(Integer synratioDuration) {
        this.synratioDuration = synratioDuration;
    }

    public Boolean getSynratioEnable() {
        return synratioEnable;
    }

    public void setSynratioEnable(Boolean synratioEnable) {
        this.synratioEnable = synratioEnable;
    }

    public Integer getSynratioLimitPackets() {
        return synratioLimitPackets;
    }

    public void setSynratioLimitPackets(Integer synratioLimitPackets) {
        this.synratioLimitPackets = synratioLimitPackets;
    }

    public Integer getSynratioLimitRate() {
        return synratioLimitRate;
    }

    public void setSynratioLimitRate(Integer synratioLimitRate) {
        this.synratioLimitRate = synratioLimitRate;
    }

    public Integer getTcpAbnormalAlertRate() {
        return tcpAbnormalAlertRate;
    }

    public void setTcpAbnormalAlertRate(Integer tcpAbnormalAlertRate) {
        this.tcpAbnormalAlertRate = tcpAbnormalAlertRate;
    }

    public Boolean getTcpAbnormalEnable() {
        return tcpAbnormalEnable;
    }

    public void setTcpAbnormalEnable(Boolean tcpAbnormalEnable) {
        this.tcpAbnormalEnable = tcpAbnormalEnable;
    }

    public Boolean getTcpBasicEnable() {
        return tcpBasicEnable;
    }

    public void setTcpBasicEnable(Boolean tcpBasicEnable) {
        this.tcpBasicEnable = tcpBasicEnable;
    }

    public Boolean getTcpBlock() {
        return tcpBlock;
    }

    public void setTcpBlock(Boolean tcpBlock) {
        this.tcpBlock = tcpBlock;
    }

    public Boolean getTcpConnEnable() {
        return tcpConnEnable;
    }

    public void setTcpConnEnable(Boolean tcpConnEnable) {
        this.tcpConnEnable = tcpConnEnable;
    }

    public Boolean getTcpDefendEnable() {
        return tcpDefendEnable;
    }

    public void setTcpDefendEnable(Boolean tcpDefendEnable) {
        this.tcpDefendEnable = tcpDefendEnable;
    }

    public Integer getTcpDesttipNum() {
        return tcpDesttipNum;
    }

    public void setTcpDesttipNum(Integer tcpDesttipNum) {
        this.tcpDesttipNum = tcpDesttipNum;
    }

    public Boolean getTcpEnable() {
        return tcpEnable;
    }

    public void setTcpEnable(Boolean tcpEnable) {
        this.tcpEnable = tcpEnable;
    }

    public Integer getTcpFragAlertRate() {
        return tcpFragAlertRate;
    }

    public void setTcpFragAlertRate(Integer tcpFragAlertRate) {
        this.tcpFragAlertRate = tcpFragAlertRate;
    }

    public Boolean getTcpFragEnable() {
        return tcpFragEnable;
    }

    public void setTcpFragEnable(Boolean tcpFragEnable) {
        this.tcpFragEnable = tcpFragEnable;
    }

    public Boolean getTcpFragLimitEnable() {
        return tcpFragLimitEnable;
    }

    public void setTcpFragLimitEnable(Boolean tcpFragLimitEnable) {
        this.tcpFragLimitEnable = tcpFragLimitEnable;
    }

    public Integer getTcpFragMode() {
        return tcpFragMode;
    }

    public void setTcpFragMode(Integer tcpFragMode) {
        this.tcpFragMode = tcpFragMode;
    }

    public Boolean getTcpLimitEnable() {
        return tcpLimitEnable;
    }

    public void setTcpLimitEnable(Boolean tcpLimitEnable) {
        this.tcpLimitEnable = tcpLimitEnable;
    }

    public Boolean getTcpLimitSubEnable() {
        return tcpLimitSubEnable;
    }

    public void setTcpLimitSubEnable(Boolean tcpLimitSubEnable) {
        this.tcpLimitSubEnable = tcpLimitSubEnable;
    }

    public Integer getTcpLowerLimit() {
        return tcpLowerLimit;
    }

    public void setTcpLowerLimit(Integer tcpLowerLimit) {
        this.tcpLowerLimit = tcpLowerLimit;
    }

    public Long getTcpNewDestSessionLimit() {
        return tcpNewDestSessionLimit;
    }

    public void setTcpNewDestSessionLimit(Long tcpNewDestSessionLimit) {
        this.tcpNewDestSessionLimit = tcpNewDestSessionLimit;
    }

    public Boolean getTcpNewDestSessionLimitEnable() {
        return tcpNewDestSessionLimitEnable;
    }

    public void setTcpNewDestSessionLimitEnable(Boolean tcpNewDestSessionLimitEnable) {
        this.tcpNewDestSessionLimitEnable = tcpNewDestSessionLimitEnable;
    }

    public Integer getTcpNewDestipRate() {
        return tcpNewDestipRate;
    }

    public void setTcpNewDestipRate(Integer tcpNewDestipRate) {
        this.tcpNewDestipRate = tcpNewDestipRate;
    }

    public Boolean getTcpNewSrctipEnable() {
        return tcpNewSrctipEnable;
    }

    public void setTcpNewSrctipEnable(Boolean tcpNewSrctipEnable) {
        this.tcpNewSrctipEnable = tcpNewSrctipEnable;
    }

    public Integer getTcpNewSrctipInterval() {
        return tcpNewSrctipInterval;
    }

    public void setTcpNewSrctipInterval(Integer tcpNewSrctipInterval) {
        this.tcpNewSrctipInterval = tcpNewSrctipInterval;
    }

    public Integer getTcpNewSrctipRate() {
        return tcpNewSrctipRate;
    }

    public void setTcpNewSrctipRate(Integer tcpNewSrctipRate) {
        this.tcpNewSrctipRate = tcpNewSrctipRate;
    }

    public Boolean getTcpSrctipEnable() {
        return tcpSrctipEnable;
    }

    public void setTcpSrctipEnable(Boolean tcpSrctipEnable) {
        this.tcpSrctipEnable = tcpSrctipEnable;
    }

    public Integer getTcpSrctipNum() {
        return tcpSrctipNum;
    }

    public void setTcpSrctipNum(Integer tcpSrctipNum) {
        this.tcpSrctipNum = tcpSrctipNum;
    }

    public Integer getTcpUpperLimit() {
        return tcpUpperLimit;
    }

    public void setTcpUpperLimit(Integer tcpUpperLimit) {
        this.tcpUpperLimit = tcpUpperLimit;
    }

    public Boolean getTcpratioEnable() {
        return tcpratioEnable;
    }

    public void setTcpratioEnable(Boolean tcpratioEnable) {
        this.tcpratioEnable = tcpratioEnable;
    }

    public Integer getTcpratioLimitRate() {
        return tcpratioLimitRate;
    }

    public void setTcpratioLimitRate(Integer tcpratioLimitRate) {
        this.tcpratioLimitRate = tcpratioLimitRate;
    }

    public Integer getWindowSize() {
        return windowSize;
    }

    public void setWindowSize(Integer windowSize) {
        this.windowSize = windowSize;
    }

    public Boolean getWindowSizeCheckEnable() {
        return windowSizeCheckEnable;
    }

    public void setWindowSizeCheckEnable(Boolean windowSizeCheckEnable) {
        this.windowSizeCheckEnable = windowSizeCheckEnable;
    }

    public Boolean getAckSessionCheckEnable() {
        return ackSessionCheckEnable;
    }

    public void setAckSessionCheckEnable(Boolean ackSessionCheckEnable) {
        this.ackSessionCheckEnable = ackSessionCheckEnable;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getTcpratioLimitMode() {
        return tcpratioLimitMode;
    }

    public void setTcpratioLimitMode(Integer tcpratioLimitMode) {
        this.tcpratioLimitMode = tcpratioLimitMode;
    }

    public Integer getTcpratioProtion() {
        return tcpratioProtion;
    }

    public void setTcpratioProtion(Integer tcpratioProtion) {
        this.tcpratioProtion = tcpratioProtion;
    }
}
