package com.hs.vsm.secservice.sdk.module.ddos.form;

public class SourceIpResponseMessageForm {
    private Integer alertRate;
    private String sourceIp;

    public Integer getAlertRate() {
        return alertRate;
    }

    public void setAlertRate(Integer alertRate) {
        this.alertRate = alertRate;
    }

    public String getSourceIp() {
        return sourceIp;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }
}
