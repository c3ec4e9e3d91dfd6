package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 黑洞引流的页面对象
 */
public class DivertBlackholeForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 设备moId，运营商API黑洞时为空
     */
    private Long deviceId;

    private String deviceIP;

    private String deviceName;

    private String blackIP;

    /**
     * 掩码长度
     */
    private String blackMask;

    /**
     * 下一跳，"NULL 0"为黑洞路由
     */
    private String nexthopIP;

    /**
     * VPN实例，"--"为无
     */
    private String vpn;

    /**
     * 0设备上的黑洞路由（缺省），1运营商API，2接口板（NP）
     */
    private Integer blackholeMode = 0;

    /**
     * 1设备上的黑洞，其余为运营商API
     */
    private Integer blackholeType;

    /**
     * 0静态（手动），1动态（流量触发）
     */
    private Integer mode;

    /**
     * 0未启用，1已启用
     */
    private Integer enableStatus;

    /**
     * 运营商：CTCC、BJCT、SHCT，"--"为设备
     */
    private String serviceProvider;

    /**
     * 毫秒
     */
    private Long createTime;

    /**
     * 毫秒
     */
    private Long enableTime;

    /**
     * 自动黑洞保持时间，分钟
     */
    private Integer blackholeTime;

    /**
     * 由流量告警触发
     */
    private boolean flowTrigger;

    private Long zoneId;

    /**
     * NP黑洞阈值
     */
    private Integer blackholeThreshold;

    /**
     * "ip/掩码"
     */
    private String blackIPAndMask;

    private String enableTimeStr;

    /**
     * 批量操作的结果明细
     */
    private String detail;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBlackIP() {
        return blackIP;
    }

    public void setBlackIP(String blackIP) {
        this.blackIP = blackIP;
    }

    public String getBlackMask() {
        return blackMask;
    }

    public void setBlackMask(String blackMask) {
        this.blackMask = blackMask;
    }

    public String getNexthopIP() {
        return nexthopIP;
    }

    public void setNexthopIP(String nexthopIP) {
        this.nexthopIP = nexthopIP;
    }

    public String getVpn() {
        return vpn;
    }

    public void setVpn(String vpn) {
        this.vpn = vpn;
    }

    public Integer getBlackholeMode() {
        return blackholeMode;
    }

    public void setBlackholeMode(Integer blackholeMode) {
        this.blackholeMode = blackholeMode;
    }

    public Integer getBlackholeType() {
        return blackholeType;
    }

    public void setBlackholeType(Integer blackholeType) {
        this.blackholeType = blackholeType;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(Long enableTime) {
        this.enableTime = enableTime;
    }

    public Integer getBlackholeTime() {
        return blackholeTime;
    }

    public void setBlackholeTime(Integer blackholeTime) {
        this.blackholeTime = blackholeTime;
    }

    public boolean isFlowTrigger() {
        return flowTrigger;
    }

    public void setFlowTrigger(boolean flowTrigger) {
        this.flowTrigger = flowTrigger;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public Integer getBlackholeThreshold() {
        return blackholeThreshold;
    }

    public void setBlackholeThreshold(Integer blackholeThreshold) {
        this.blackholeThreshold = blackholeThreshold;
    }

    public String getBlackIPAndMask() {
        return blackIPAndMask;
    }

    public void setBlackIPAndMask(String blackIPAndMask) {
        this.blackIPAndMask = blackIPAndMask;
    }

    public String getEnableTimeStr() {
        return enableTimeStr;
    }

    public void setEnableTimeStr(String enableTimeStr) {
        this.enableTimeStr = enableTimeStr;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
