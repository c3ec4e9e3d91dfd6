package com.hs.atic.homepage.form;

import java.io.Serializable;

/**
 * 首页（大屏）监控实体的页面对象：流量类型1接口、2区域对比、3告警、4区域分布、5TopN、6攻击、7设备监控、8IP秒级报表
 */
public class HomePageEntityForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    private Integer flowType;

    private String deviceIp;

    private Integer deviceType;

    private Integer ifIndex;

    private String ifName;

    private Long zoneId;

    private String zoneIp;

    private Integer flowUnit;

    private Integer direction;

    private Integer topnType;

    private Integer topnNum;

    private Integer statisticType;

    private String statisticalDimensionType;

    private Integer inOrDrop;

    private Integer protocol;

    /**
     * "true"时为攻击（异常情况）监控
     */
    private String isAbnormalConditionMonitoring;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getIfIndex() {
        return ifIndex;
    }

    public void setIfIndex(Integer ifIndex) {
        this.ifIndex = ifIndex;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneIp() {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp) {
        this.zoneIp = zoneIp;
    }

    public Integer getFlowUnit() {
        return flowUnit;
    }

    public void setFlowUnit(Integer flowUnit) {
        this.flowUnit = flowUnit;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getTopnType() {
        return topnType;
    }

    public void setTopnType(Integer topnType) {
        this.topnType = topnType;
    }

    public Integer getTopnNum() {
        return topnNum;
    }

    public void setTopnNum(Integer topnNum) {
        this.topnNum = topnNum;
    }

    public Integer getStatisticType() {
        return statisticType;
    }

    public void setStatisticType(Integer statisticType) {
        this.statisticType = statisticType;
    }

    public String getStatisticalDimensionType() {
        return statisticalDimensionType;
    }

    public void setStatisticalDimensionType(String statisticalDimensionType) {
        this.statisticalDimensionType = statisticalDimensionType;
    }

    public Integer getInOrDrop() {
        return inOrDrop;
    }

    public void setInOrDrop(Integer inOrDrop) {
        this.inOrDrop = inOrDrop;
    }

    public Integer getProtocol() {
        return protocol;
    }

    public void setProtocol(Integer protocol) {
        this.protocol = protocol;
    }

    public String getIsAbnormalConditionMonitoring() {
        return isAbnormalConditionMonitoring;
    }

    public void setIsAbnormalConditionMonitoring(String isAbnormalConditionMonitoring) {
        this.isAbnormalConditionMonitoring = isAbnormalConditionMonitoring;
    }
}
