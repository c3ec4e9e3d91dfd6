package com.hs.lego.core.sp.unicom.sdk.model;

import com.hs.lego.core.sp.sdk.model.SmsConfig;

/**
 * Settings of the China Unicom SGIP service provider.
 */
public class UnicomSpConfig extends SmsConfig {
    private String chargeNumber;
    private String corpId;
    private String localIp;
    private String loginName;
    private String loginPassword;
    private String nodeId;
    private String serviceType;
    private String spNumber;
    private String testPhone;
    private String unicomIp;
    private String unicomPort;
    private String linkId;

    public String getChargeNumber() {
        return chargeNumber;
    }

    public void setChargeNumber(String chargeNumber) {
        this.chargeNumber = chargeNumber;
    }

    public String getCorpId() {
        return corpId;
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getSpNumber() {
        return spNumber;
    }

    public void setSpNumber(String spNumber) {
        this.spNumber = spNumber;
    }

    public String getTestPhone() {
        return testPhone;
    }

    public void setTestPhone(String testPhone) {
        this.testPhone = testPhone;
    }

    public String getUnicomIp() {
        return unicomIp;
    }

    public void setUnicomIp(String unicomIp) {
        this.unicomIp = unicomIp;
    }

    public String getUnicomPort() {
        return unicomPort;
    }

    public void setUnicomPort(String unicomPort) {
        this.unicomPort = unicomPort;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }
}
