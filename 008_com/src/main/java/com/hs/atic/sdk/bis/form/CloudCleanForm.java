package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 云清洗（运营商清洗服务）防护记录
 */
public class CloudCleanForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String eventId;
    private Long deviceId;
    private String deviceName;
    private String ipMask;
    private Long protectIpId;
    private String serviceProvider;
    private String policyType;
    private String status;
    private Integer defendScope;
    private String defendAction;
    private String beginTime;
    private String endTime;
    private String firstEnableTime;
    private String unblockTime;
    private String operator;

    /**
     * 回注设备名称（逗号分隔）
     */
    private String reInjectDeviceName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    public Long getProtectIpId() {
        return protectIpId;
    }

    public void setProtectIpId(Long protectIpId) {
        this.protectIpId = protectIpId;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getPolicyType() {
        return policyType;
    }

    public void setPolicyType(String policyType) {
        this.policyType = policyType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(Integer defendScope) {
        this.defendScope = defendScope;
    }

    public String getDefendAction() {
        return defendAction;
    }

    public void setDefendAction(String defendAction) {
        this.defendAction = defendAction;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFirstEnableTime() {
        return firstEnableTime;
    }

    public void setFirstEnableTime(String firstEnableTime) {
        this.firstEnableTime = firstEnableTime;
    }

    public String getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(String unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getReInjectDeviceName() {
        return reInjectDeviceName;
    }

    public void setReInjectDeviceName(String reInjectDeviceName) {
        this.reInjectDeviceName = reInjectDeviceName;
    }

    /**
     * beginTime (epoch milliseconds) as the policy page shows it, "--" when unset
     */
    public String getBeginTimeStr() {
        return toTimeStr(beginTime);
    }

    public String getEndTimeStr() {
        return toTimeStr(endTime);
    }

    private static String toTimeStr(String millis) {
        if (null == millis || !millis.matches("\\d+")) {
            return "--";
        }
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(Long.parseLong(millis)));
    }
}
