package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Settings of the other-protocol defence policy of a zone service. Switches and values are nullable wrappers, so an unset value stays null.
 */
public class OtherDefendPolicyForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer fingerAlert;
    private Integer otherAlertRate;
    private Boolean otherBlock;
    private Boolean otherDefendEnable;
    private Boolean otherDefenseEnable;
    private Integer otherLearnMode;
    private Boolean otherLimitSubEnable;
    private Long otherNewDestSessionLimit;
    private Boolean otherNewDestSessionLimitEnable;
    private int direction;
    private Long id;
    private Long serviceId;
    private Integer carAlertRate;
    private Boolean carDefenceEnable;
    private Boolean fingerLearnEnable;
    private Integer fingerLength;
    private Integer otherOffset;

    public Integer getFingerAlert() {
        return fingerAlert;
    }

    public void setFingerAlert(Integer fingerAlert) {
        this.fingerAlert = fingerAlert;
    }

    public Integer getOtherAlertRate() {
        return otherAlertRate;
    }

    public void setOtherAlertRate(Integer otherAlertRate) {
        this.otherAlertRate = otherAlertRate;
    }

    public Boolean getOtherBlock() {
        return otherBlock;
    }

    public void setOtherBlock(Boolean otherBlock) {
        this.otherBlock = otherBlock;
    }

    public Boolean getOtherDefendEnable() {
        return otherDefendEnable;
    }

    public void setOtherDefendEnable(Boolean otherDefendEnable) {
        this.otherDefendEnable = otherDefendEnable;
    }

    public Boolean getOtherDefenseEnable() {
        return otherDefenseEnable;
    }

    public void setOtherDefenseEnable(Boolean otherDefenseEnable) {
        this.otherDefenseEnable = otherDefenseEnable;
    }

    public Integer getOtherLearnMode() {
        return otherLearnMode;
    }

    public void setOtherLearnMode(Integer otherLearnMode) {
        this.otherLearnMode = otherLearnMode;
    }

    public Boolean getOtherLimitSubEnable() {
        return otherLimitSubEnable;
    }

    public void setOtherLimitSubEnable(Boolean otherLimitSubEnable) {
        this.otherLimitSubEnable = otherLimitSubEnable;
    }

    public Long getOtherNewDestSessionLimit() {
        return otherNewDestSessionLimit;
    }

    public void setOtherNewDestSessionLimit(Long otherNewDestSessionLimit) {
        this.otherNewDestSessionLimit = otherNewDestSessionLimit;
    }

    public Boolean getOtherNewDestSessionLimitEnable() {
        return otherNewDestSessionLimitEnable;
    }

    public void setOtherNewDestSessionLimitEnable(Boolean otherNewDestSessionLimitEnable) {
        this.otherNewDestSessionLimitEnable = otherNewDestSessionLimitEnable;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getCarAlertRate() {
        return carAlertRate;
    }

    public void setCarAlertRate(Integer carAlertRate) {
        this.carAlertRate = carAlertRate;
    }

    public Boolean getCarDefenceEnable() {
        return carDefenceEnable;
    }

    public void setCarDefenceEnable(Boolean carDefenceEnable) {
        this.carDefenceEnable = carDefenceEnable;
    }

    public Boolean getFingerLearnEnable() {
        return fingerLearnEnable;
    }

    public void setFingerLearnEnable(Boolean fingerLearnEnable) {
        this.fingerLearnEnable = fingerLearnEnable;
    }

    public Integer getFingerLength() {
        return fingerLength;
    }

    public void setFingerLength(Integer fingerLength) {
        this.fingerLength = fingerLength;
    }

    public Integer getOtherOffset() {
        return otherOffset;
    }

    public void setOtherOffset(Integer otherOffset) {
        this.otherOffset = otherOffset;
    }
}
