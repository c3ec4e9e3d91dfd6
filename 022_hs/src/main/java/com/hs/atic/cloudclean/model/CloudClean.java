package com.hs.atic.cloudclean.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * 云清洗策略：把一个IP段的流量交给运营商清洗服务（HW或CTCC）清洗或封堵。
 * Times are epoch milliseconds as text. Two policies are the same policy when they have the same
 * ipMask, provider and detecting device, the key that queryCloudClean looks a policy up by.
 */
public class CloudClean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * 清洗服务返回的事件ID（HW），停用和查询状态时使用
     */
    private String eventId;

    /**
     * 检测到攻击的设备
     */
    private Long deviceId;

    private String deviceName;
    /**
     * a.b.c.d/n
     */
    private String ipMask;

    /**
     * 所属防护IP，决定回注设备
     */
    private Long protectIpId;

    /**
     * 服务供应商 HW/CTCC（HQL中的属性名为sp）
     */
    private String sp;

    /**
     * static（手动创建）、auto或manual（告警自动创建）
     */
    private String policyType;

    /**
     * enable/disable
     */
    private String status;

    /**
     * CTCC防护域 1-4
     */
    private Integer defendScope;

    /**
     * clean/block
     */
    private String defendAction;

    private String beginTime;
    private String endTime;
    private String firstEnableTime;
    /**
     * 解除封堵时间；延时解除时为开始延时的时刻
     */
    private String unblockTime;

    private String operator;
    /**
     * 回注设备名称，多个以逗号分隔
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
        return sp;
    }

    public void setServiceProvider(String sp) {
        this.sp = sp;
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
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CloudClean)) {
            return false;
        }
        CloudClean other = (CloudClean) obj;
        return Objects.equals(ipMask, other.ipMask) && Objects.equals(sp, other.sp)
            && Objects.equals(deviceId, other.deviceId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ipMask, sp, deviceId);
    }
}
