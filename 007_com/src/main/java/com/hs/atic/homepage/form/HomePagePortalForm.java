package com.hs.atic.homepage.form;

import java.io.Serializable;

/**
 * 首页门户（portlet）的页面对象：位置，以及展示时的标题和报表URL
 */
public class HomePagePortalForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long userId;

    /**
     * 所属首页实体
     */
    private Long homePageEntityId;

    /**
     * 列
     */
    private Integer x;

    /**
     * 列内行
     */
    private Integer y;

    /**
     * 是否折叠
     */
    private Boolean collapsed;

    private String title;

    private String url;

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

    public Long getHomePageEntityId() {
        return homePageEntityId;
    }

    public void setHomePageEntityId(Long homePageEntityId) {
        this.homePageEntityId = homePageEntityId;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public Boolean getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(Boolean collapsed) {
        this.collapsed = collapsed;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsAbnormalConditionMonitoring() {
        return isAbnormalConditionMonitoring;
    }

    public void setIsAbnormalConditionMonitoring(String isAbnormalConditionMonitoring) {
        this.isAbnormalConditionMonitoring = isAbnormalConditionMonitoring;
    }
}
