package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Settings of the HTTPS defence policy of a zone service. Switches and values are nullable wrappers, so an unset value stays null.
 */
public class HttpsDefendPolicyForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer httpsAlertRate;
    private Boolean httpsBlock;
    private Integer httpsDecryptAlertRate;
    private Boolean httpsDecryptEnable;
    private Boolean httpsDefendEnable;
    private Boolean httpsFingerLearnEnable;
    private Integer httpsIllegalinterval;
    private Integer httpsIllegalnum;
    private Boolean httpsNegoCheckEnable;
    private Integer httpsNegointerval;
    private Integer httpsNegonum;
    private Boolean httpsSessionCheckEnable;
    private Boolean httpsSrcEnable;
    private Boolean httpsSrcStaticEnable;
    private Integer httpsSrcStaticRate;
    private Boolean httpsSslEnable;
    private Long id;
    private Integer learnPeriod;
    private Boolean limitEnable;
    private Integer limitRate;
    private Integer matchTimes;
    private Boolean serverCodeEnable;
    private Integer serverCodePeriod;
    private Integer serverCodeTimes;
    private Long serviceId;
    private Integer httpsSrcMode;

    public Integer getHttpsAlertRate() {
        return httpsAlertRate;
    }

    public void setHttpsAlertRate(Integer httpsAlertRate) {
        this.httpsAlertRate = httpsAlertRate;
    }

    public Boolean getHttpsBlock() {
        return httpsBlock;
    }

    public void setHttpsBlock(Boolean httpsBlock) {
        this.httpsBlock = httpsBlock;
    }

    public Integer getHttpsDecryptAlertRate() {
        return httpsDecryptAlertRate;
    }

    public void setHttpsDecryptAlertRate(Integer httpsDecryptAlertRate) {
        this.httpsDecryptAlertRate = httpsDecryptAlertRate;
    }

    public Boolean getHttpsDecryptEnable() {
        return httpsDecryptEnable;
    }

    public void setHttpsDecryptEnable(Boolean httpsDecryptEnable) {
        this.httpsDecryptEnable = httpsDecryptEnable;
    }

    public Boolean getHttpsDefendEnable() {
        return httpsDefendEnable;
    }

    public void setHttpsDefendEnable(Boolean httpsDefendEnable) {
        this.httpsDefendEnable = httpsDefendEnable;
    }

    public Boolean getHttpsFingerLearnEnable() {
        return httpsFingerLearnEnable;
    }

    public void setHttpsFingerLearnEnable(Boolean httpsFingerLearnEnable) {
        this.httpsFingerLearnEnable = httpsFingerLearnEnable;
    }

    public Integer getHttpsIllegalinterval() {
        return httpsIllegalinterval;
    }

    public void setHttpsIllegalinterval(Integer httpsIllegalinterval) {
        this.httpsIllegalinterval = httpsIllegalinterval;
    }

    public Integer getHttpsIllegalnum() {
        return httpsIllegalnum;
    }

    public void setHttpsIllegalnum(Integer httpsIllegalnum) {
        this.httpsIllegalnum = httpsIllegalnum;
    }

    public Boolean getHttpsNegoCheckEnable() {
        return httpsNegoCheckEnable;
    }

    public void setHttpsNegoCheckEnable(Boolean httpsNegoCheckEnable) {
        this.httpsNegoCheckEnable = httpsNegoCheckEnable;
    }

    public Integer getHttpsNegointerval() {
        return httpsNegointerval;
    }

    public void setHttpsNegointerval(Integer httpsNegointerval) {
        this.httpsNegointerval = httpsNegointerval;
    }

    public Integer getHttpsNegonum() {
        return httpsNegonum;
    }

    public void setHttpsNegonum(Integer httpsNegonum) {
        this.httpsNegonum = httpsNegonum;
    }

    public Boolean getHttpsSessionCheckEnable() {
        return httpsSessionCheckEnable;
    }

    public void setHttpsSessionCheckEnable(Boolean httpsSessionCheckEnable) {
        this.httpsSessionCheckEnable = httpsSessionCheckEnable;
    }

    public Boolean getHttpsSrcEnable() {
        return httpsSrcEnable;
    }

    public void setHttpsSrcEnable(Boolean httpsSrcEnable) {
        this.httpsSrcEnable = httpsSrcEnable;
    }

    public Boolean getHttpsSrcStaticEnable() {
        return httpsSrcStaticEnable;
    }

    public void setHttpsSrcStaticEnable(Boolean httpsSrcStaticEnable) {
        this.httpsSrcStaticEnable = httpsSrcStaticEnable;
    }

    public Integer getHttpsSrcStaticRate() {
        return httpsSrcStaticRate;
    }

    public void setHttpsSrcStaticRate(Integer httpsSrcStaticRate) {
        this.httpsSrcStaticRate = httpsSrcStaticRate;
    }

    public Boolean getHttpsSslEnable() {
        return httpsSslEnable;
    }

    public void setHttpsSslEnable(Boolean httpsSslEnable) {
        this.httpsSslEnable = httpsSslEnable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Boolean getServerCodeEnable() {
        return serverCodeEnable;
    }

    public void setServerCodeEnable(Boolean serverCodeEnable) {
        this.serverCodeEnable = serverCodeEnable;
    }

    public Integer getServerCodePeriod() {
        return serverCodePeriod;
    }

    public void setServerCodePeriod(Integer serverCodePeriod) {
        this.serverCodePeriod = serverCodePeriod;
    }

    public Integer getServerCodeTimes() {
        return serverCodeTimes;
    }

    public void setServerCodeTimes(Integer serverCodeTimes) {
        this.serverCodeTimes = serverCodeTimes;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getHttpsSrcMode() {
        return httpsSrcMode;
    }

    public void setHttpsSrcMode(Integer httpsSrcMode) {
        this.httpsSrcMode = httpsSrcMode;
    }
}
