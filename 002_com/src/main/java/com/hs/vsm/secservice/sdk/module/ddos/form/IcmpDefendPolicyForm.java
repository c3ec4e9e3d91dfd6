package com.hs.vsm.secservice.sdk.module.ddos.form;

import java.io.Serializable;

/**
 * Settings of the ICMP defence policy of a zone service. Switches and values are nullable wrappers, so an unset value stays null.
 */
public class IcmpDefendPolicyForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private Boolean icmpBlockEnable;
    private Boolean icmpLimitSubEnable;
    private Integer icmpMaxSpeed;
    private Boolean icmpMaxSpeedEnable;
    private Long icmpNewDestSessionLimit;
    private Boolean icmpNewDestSessionLimitEnable;
    private int direction;
    private Long serviceId;
    private Long id;

    public Boolean getIcmpBlockEnable() {
        return icmpBlockEnable;
    }

    public void setIcmpBlockEnable(Boolean icmpBlockEnable) {
        this.icmpBlockEnable = icmpBlockEnable;
    }

    public Boolean getIcmpLimitSubEnable() {
        return icmpLimitSubEnable;
    }

    public void setIcmpLimitSubEnable(Boolean icmpLimitSubEnable) {
        this.icmpLimitSubEnable = icmpLimitSubEnable;
    }

    public Integer getIcmpMaxSpeed() {
        return icmpMaxSpeed;
    }

    public void setIcmpMaxSpeed(Integer icmpMaxSpeed) {
        this.icmpMaxSpeed = icmpMaxSpeed;
    }

    public Boolean getIcmpMaxSpeedEnable() {
        return icmpMaxSpeedEnable;
    }

    public void setIcmpMaxSpeedEnable(Boolean icmpMaxSpeedEnable) {
        this.icmpMaxSpeedEnable = icmpMaxSpeedEnable;
    }

    public Long getIcmpNewDestSessionLimit() {
        return icmpNewDestSessionLimit;
    }

    public void setIcmpNewDestSessionLimit(Long icmpNewDestSessionLimit) {
        this.icmpNewDestSessionLimit = icmpNewDestSessionLimit;
    }

    public Boolean getIcmpNewDestSessionLimitEnable() {
        return icmpNewDestSessionLimitEnable;
    }

    public void setIcmpNewDestSessionLimitEnable(Boolean icmpNewDestSessionLimitEnable) {
        this.icmpNewDestSessionLimitEnable = icmpNewDestSessionLimitEnable;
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
