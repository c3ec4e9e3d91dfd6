package com.hs.atic.homepage.vo;

import java.io.Serializable;

/**
 * 首页容器列表页面的一行
 */
public class HomePageView implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer flowType;

    private String deviceIp;

    private String ifName;

    private Long zoneId;

    /**
     * 流量类型的显示名
     */
    private String homePageContent;

    /**
     * 首页参数的显示文本
     */
    private String parameter;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getHomePageContent() {
        return homePageContent;
    }

    public void setHomePageContent(String homePageContent) {
        this.homePageContent = homePageContent;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
