package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * The stored SIP defence policy of a zone service (or template); its fields are those of SipDefendPolicyForm.
 */
public class SipDefendPolicyInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Boolean limitEnable;
    private Integer limitRate;
    private Long serviceId;
    private Integer sipAlertRate;
    private Boolean sipBlock;
    private Boolean sipDefendEnable;
    private Boolean sipSrcDetectEnable;
    private Integer sipSrcOtherAlertRate;
    private Boolean sipSrcOtherLimitEnable;
    private Integer sipSrcOtherLimitMode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getSipAlertRate() {
        return sipAlertRate;
    }

    public void setSipAlertRate(Integer sipAlertRate) {
        this.sipAlertRate = sipAlertRate;
    }

    public Boolean getSipBlock() {
        return sipBlock;
    }

    public void setSipBlock(Boolean sipBlock) {
        this.sipBlock = sipBlock;
    }

    public Boolean getSipDefendEnable() {
        return sipDefendEnable;
    }

    public void setSipDefendEnable(Boolean sipDefendEnable) {
        this.sipDefendEnable = sipDefendEnable;
    }

    public Boolean getSipSrcDetectEnable() {
        return sipSrcDetectEnable;
    }

    public void setSipSrcDetectEnable(Boolean sipSrcDetectEnable) {
        this.sipSrcDetectEnable = sipSrcDetectEnable;
    }

    public Integer getSipSrcOtherAlertRate() {
        return sipSrcOtherAlertRate;
    }

    public void setSipSrcOtherAlertRate(Integer sipSrcOtherAlertRate) {
        this.sipSrcOtherAlertRate = sipSrcOtherAlertRate;
    }

    public Boolean getSipSrcOtherLimitEnable() {
        return sipSrcOtherLimitEnable;
    }

    public void setSipSrcOtherLimitEnable(Boolean sipSrcOtherLimitEnable) {
        this.sipSrcOtherLimitEnable = sipSrcOtherLimitEnable;
    }

    public Integer getSipSrcOtherLimitMode() {
        return sipSrcOtherLimitMode;
    }

    public void setSipSrcOtherLimitMode(Integer sipSrcOtherLimitMode) {
        this.sipSrcOtherLimitMode = sipSrcOtherLimitMode;
    }
}
