package com.hs.vsm.secservice.sdk.module.ddos.form;

public class DnsDomainDefendForm {
    private Integer alertRate;
    private String domain;

    public Integer getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(Integer alertRate) {
        this.alertRate = alertRate;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
