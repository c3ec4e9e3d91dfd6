package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.util.List;

/**
 * Settings of the HTTP defence policy of a zone service. Switches and values are nullable wrappers, so an unset value stays null.
 */
public class HttpDefendPolicyForm {
    private Integer afterAuthAckAction;
    private Integer afterAuthAckRate;
    private Integer afterAuthSynAction;
    private Integer afterAuthSynRate;
    private Integer defendMode;
    private Boolean detectUriEnable;
    private Boolean fingerLearnEnable;
    private Boolean httpAfterAuthAckEnable;
    private Boolean httpAfterAuthSynEnable;
    private Integer httpAlertRate;
    private Boolean httpBlock;
    private Boolean httpDefendEnable;
    private Integer httpDestQpsAlertRate;
    private Integer httpDetectNumber;
    private Boolean httpFirstPacketEnable;
    private Integer httpLowerLimit;
    private Boolean httpProxyEnable;
    private String httpProxyHeader;
    private Boolean httpProxyHeaderEnable;
    private Boolean httpSlowAttackEnable;
    private Integer httpSlowCheckPacketNum;
    private Integer httpSlowConnNum;
    private Integer httpSlowContentLength;
    private Integer httpSlowPayloadLength;
    private Boolean httpSourceAuthEnable;
    private Integer httpSrcQpsRate;
    private Boolean httpSrcStaticEnable;
    private Integer httpSrcStaticRate;
    private Integer httpUpperLimit;
    private Boolean httpUriEnable;
    private Boolean httpWebDetectEnable;
    private Long id;
    private Integer illegalRatioNumber;
    private List<HttpKeyDetectUriForm> keyDetectUriForms;
    private Integer learnPeriod;
    private Boolean limitEnable;
    private Integer limitRate;
    private Integer matchTimes;
    private Integer maxTimes;
    private Long serviceId;
    private Integer timeout;
    private String webTitle;
    private Integer detectMinNum;
    private Boolean httpDestAlertRateEnable;
    private Boolean httpDestQpsEnable;
    private Integer httpDetectInterval;
    private Integer httpSrcMode;
    private Integer illegalMinNum;
    private Integer illegalRatioInterval;

    public Integer getAfterAuthAckAction() {
        return afterAuthAckAction;
    }

    public void setAfterAuthAckAction(Integer afterAuthAckAction) {
        this.afterAuthAckAction = afterAuthAckAction;
    }

    public Integer getAfterAuthAckRate() {
        return afterAuthAckRate;
    }

    public void setAfterAuthAckRate(Integer afterAuthAckRate) {
        this.afterAuthAckRate = afterAuthAckRate;
    }

    public Integer getAfterAuthSynAction() {
        return afterAuthSynAction;
    }

    public void setAfterAuthSynAction(Integer afterAuthSynAction) {
        this.afterAuthSynAction = afterAuthSynAction;
    }

    public Integer getAfterAuthSynRate() {
        return afterAuthSynRate;
    }

    public void setAfterAuthSynRate(Integer afterAuthSynRate) {
        this.afterAuthSynRate = afterAuthSynRate;
    }

    public Integer getDefendMode() {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode) {
        this.defendMode = defendMode;
    }

    public Boolean getDetectUriEnable() {
        return detectUriEnable;
    }

    public void setDetectUriEnable(Boolean detectUriEnable) {
        this.detectUriEnable = detectUriEnable;
    }

    public Boolean getFingerLearnEnable() {
        return fingerLearnEnable;
    }

    public void setFingerLearnEnable(Boolean fingerLearnEnable) {
        this.fingerLearnEnable = fingerLearnEnable;
    }

    public Boolean getHttpAfterAuthAckEnable() {
        return httpAfterAuthAckEnable;
    }

    public void setHttpAfterAuthAckEnable(Boolean httpAfterAuthAckEnable) {
        this.httpAfterAuthAckEnable = httpAfterAuthAckEnable;
    }

    public Boolean getHttpAfterAuthSynEnable() {
        return httpAfterAuthSynEnable;
    }

    public void setHttpAfterAuthSynEnable(Boolean httpAfterAuthSynEnable) {
        this.httpAfterAuthSynEnable = httpAfterAuthSynEnable;
    }

    public Integer getHttpAlertRate() {
        return httpAlertRate;
    }

    public void setHttpAlertRate(Integer httpAlertRate) {
        this.httpAlertRate = httpAlertRate;
    }

    public Boolean getHttpBlock() {
        return httpBlock;
    }

    public void setHttpBlock(Boolean httpBlock) {
        this.httpBlock = httpBlock;
    }

    public Boolean getHttpDefendEnable() {
        return httpDefendEnable;
    }

    public void setHttpDefendEnable(Boolean httpDefendEnable) {
        this.httpDefendEnable = httpDefendEnable;
    }

    public Integer getHttpDestQpsAlertRate() {
        return httpDestQpsAlertRate;
    }

    public void setHttpDestQpsAlertRate(Integer httpDestQpsAlertRate) {
        this.httpDestQpsAlertRate = httpDestQpsAlertRate;
    }

    public Integer getHttpDetectNumber() {
        return httpDetectNumber;
    }

    public void setHttpDetectNumber(Integer httpDetectNumber) {
        this.httpDetectNumber = httpDetectNumber;
    }

    public Boolean getHttpFirstPacketEnable() {
        return httpFirstPacketEnable;
    }

    public void setHttpFirstPacketEnable(Boolean httpFirstPacketEnable) {
        this.httpFirstPacketEnable = httpFirstPacketEnable;
    }

    public Integer getHttpLowerLimit() {
        return httpLowerLimit;
    }

    public void setHttpLowerLimit(Integer httpLowerLimit) {
        this.httpLowerLimit = httpLowerLimit;
    }

    public Boolean getHttpProxyEnable() {
        return httpProxyEnable;
    }

    public void setHttpProxyEnable(Boolean httpProxyEnable) {
        this.httpProxyEnable = httpProxyEnable;
    }

    public String getHttpProxyHeader() {
        return httpProxyHeader;
    }

    public void setHttpProxyHeader(String httpProxyHeader) {
        this.httpProxyHeader = httpProxyHeader;
    }

    public Boolean getHttpProxyHeaderEnable() {
        return httpProxyHeaderEnable;
    }

    public void setHttpProxyHeaderEnable(Boolean httpProxyHeaderEnable) {
        this.httpProxyHeaderEnable = httpProxyHeaderEnable;
    }

    public Boolean getHttpSlowAttackEnable() {
        return httpSlowAttackEnable;
    }

    public void setHttpSlowAttackEnable(Boolean httpSlowAttackEnable) {
        this.httpSlowAttackEnable = httpSlowAttackEnable;
    }

    public Integer getHttpSlowCheckPacketNum() {
        return httpSlowCheckPacketNum;
    }

    public void setHttpSlowCheckPacketNum(Integer httpSlowCheckPacketNum) {
        this.httpSlowCheckPacketNum = httpSlowCheckPacketNum;
    }

    public Integer getHttpSlowConnNum() {
        return httpSlowConnNum;
    }

    public void setHttpSlowConnNum(Integer httpSlowConnNum) {
        this.httpSlowConnNum = httpSlowConnNum;
    }

    public Integer getHttpSlowContentLength() {
        return httpSlowContentLength;
    }

    public void setHttpSlowContentLength(Integer httpSlowContentLength) {
        this.httpSlowContentLength = httpSlowContentLength;
    }

    public Integer getHttpSlowPayloadLength() {
        return httpSlowPayloadLength;
    }

    public void setHttpSlowPayloadLength(Integer httpSlowPayloadLength) {
        this.httpSlowPayloadLength = httpSlowPayloadLength;
    }

    public Boolean getHttpSourceAuthEnable() {
        return httpSourceAuthEnable;
    }

    public void setHttpSourceAuthEnable(Boolean httpSourceAuthEnable) {
        this.httpSourceAuthEnable = httpSourceAuthEnable;
    }

    public Integer getHttpSrcQpsRate() {
        return httpSrcQpsRate;
    }

    public void setHttpSrcQpsRate(Integer httpSrcQpsRate) {
        this.httpSrcQpsRate = httpSrcQpsRate;
    }

    public Boolean getHttpSrcStaticEnable() {
        return httpSrcStaticEnable;
    }

    public void setHttpSrcStaticEnable(Boolean httpSrcStaticEnable) {
        this.httpSrcStaticEnable = httpSrcStaticEnable;
    }

    public Integer getHttpSrcStaticRate() {
        return httpSrcStaticRate;
    }

    public void setHttpSrcStaticRate(Integer httpSrcStaticRate) {
        this.httpSrcStaticRate = httpSrcStaticRate;
    }

    public Integer getHttpUpperLimit() {
        return httpUpperLimit;
    }

    public void setHttpUpperLimit(Integer httpUpperLimit) {
        this.httpUpperLimit = httpUpperLimit;
    }

    public Boolean getHttpUriEnable() {
        return httpUriEnable;
    }

    public void setHttpUriEnable(Boolean httpUriEnable) {
        this.httpUriEnable = httpUriEnable;
    }

    public Boolean getHttpWebDetectEnable() {
        return httpWebDetectEnable;
    }

    public void setHttpWebDetectEnable(Boolean httpWebDetectEnable) {
        this.httpWebDetectEnable = httpWebDetectEnable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIllegalRatioNumber() {
        return illegalRatioNumber;
    }

    public void setIllegalRatioNumber(Integer illegalRatioNumber) {
        this.illegalRatioNumber = illegalRatioNumber;
    }

    public List<HttpKeyDetectUriForm> getKeyDetectUriForms() {
        return keyDetectUriForms;
    }

    public void setKeyDetectUriForms(List<HttpKeyDetectUriForm> keyDetectUriForms) {
        this.keyDetectUriForms = keyDetectUriForms;
    }

    public Integer getLearnPeriod() {
        return learnPeriod;
    }

    public void setLearnPeriod(Integer learnPeriod) {
        this.learnPeriod = learnPeriod;
    }

    public Boolean getLimitEnable() {
        return limitEnable;
    }

    public void setLimitEnable(Boolean limitEnable) {
        this.limitEnable = limitEnable;
    }

    public Integer getLimitRate() {
        return limitRate;
    }

    public void setLimitRate(Integer limitRate) {
        this.limitRate = limitRate;
    }

    public Integer getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Integer matchTimes) {
        this.matchTimes = matchTimes;
    }

    public Integer getMaxTimes() {
        return maxTimes;
    }

    public void setMaxTimes(Integer maxTimes) {
        this.maxTimes = maxTimes;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public String getWebTitle() {
        return webTitle;
    }

    public void setWebTitle(String webTitle) {
        this.webTitle = webTitle;
    }

    public Integer getDetectMinNum() {
        return detectMinNum;
    }

    public void setDetectMinNum(Integer detectMinNum) {
        this.detectMinNum = detectMinNum;
    }

    public Boolean getHttpDestAlertRateEnable() {
        return httpDestAlertRateEnable;
    }

    public void setHttpDestAlertRateEnable(Boolean httpDestAlertRateEnable) {
        this.httpDestAlertRateEnable = httpDestAlertRateEnable;
    }

    public Boolean getHttpDestQpsEnable() {
        return httpDestQpsEnable;
    }

    public void setHttpDestQpsEnable(Boolean httpDestQpsEnable) {
        this.httpDestQpsEnable = httpDestQpsEnable;
    }

    public Integer getHttpDetectInterval() {
        return httpDetectInterval;
    }

    public void setHttpDetectInterval(Integer httpDetectInterval) {
        this.httpDetectInterval = httpDetectInterval;
    }

    public Integer getHttpSrcMode() {
        return httpSrcMode;
    }

    public void setHttpSrcMode(Integer httpSrcMode) {
        this.httpSrcMode = httpSrcMode;
    }

    public Integer getIllegalMinNum() {
        return illegalMinNum;
    }

    public void setIllegalMinNum(Integer illegalMinNum) {
        this.illegalMinNum = illegalMinNum;
    }

    public Integer getIllegalRatioInterval() {
        return illegalRatioInterval;
    }

    public void setIllegalRatioInterval(Integer illegalRatioInterval) {
        this.illegalRatioInterval = illegalRatioInterval;
    }
}
