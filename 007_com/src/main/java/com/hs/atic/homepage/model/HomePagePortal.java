package com.hs.atic.homepage.model;

import java.io.Serializable;

/**
 * 首页门户（portlet）的位置，表t_atic_homepage_portal
 */
public class HomePagePortal implements Serializable {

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
}
