package com.hs.atic.cloudclean.form;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 云清洗配置（页面与服务之间）
 */
public class CloudCleanConfigForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * nothing、HW或CTCC
     */
    private String serviceProvider;

    /**
     * auto/manual：告警后自动创建的策略是否自动打开
     */
    private String mode;

    /**
     * attack/all
     */
    private String ipStatus;

    /**
     * 取流量最大的前N个IP
     */
    private String ipFlowTopn;

    /**
     * IP流量阈值
     */
    private String ipFlowValue;

    private String defaultPolicy;
    /**
     * 清洗解封延时（秒）
     */
    private String unblockTime;

    private String url;
    /**
     * 加密保存
     */
    private String privateKey;

    /**
     * 加密保存
     */
    private String publicKey;

    /**
     * clean/block
     */
    private String defendAction;

    /**
     * 逗号分隔
     */
    private String ipWhiteList;

    private List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows = new ArrayList<CloudCleanConfigDevFlowForm>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getIpStatus() {
        return ipStatus;
    }

    public void setIpStatus(String ipStatus) {
        this.ipStatus = ipStatus;
    }

    public String getIpFlowTopn() {
        return ipFlowTopn;
    }

    public void setIpFlowTopn(String ipFlowTopn) {
        this.ipFlowTopn = ipFlowTopn;
    }

    public String getIpFlowValue() {
        return ipFlowValue;
    }

    public void setIpFlowValue(String ipFlowValue) {
        this.ipFlowValue = ipFlowValue;
    }

    public String getDefaultPolicy() {
        return defaultPolicy;
    }

    public void setDefaultPolicy(String defaultPolicy) {
        this.defaultPolicy = defaultPolicy;
    }

    public String getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(String unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public String getIpWhiteList() {
        return ipWhiteList;
    }

    public void setIpWhiteList(String ipWhiteList) {
        this.ipWhiteList = ipWhiteList;
    }

    public List<CloudCleanConfigDevFlowForm> getCloudCleanConfigDevFlows() {
        return cloudCleanConfigDevFlows;
    }

    public void setCloudCleanConfigDevFlows(List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows) {
        this.cloudCleanConfigDevFlows = cloudCleanConfigDevFlows;
    }
}
