package com.hs.atic.bis.model;

import java.io.Serializable;

/**
 * 运营商黑洞API的配置，表t_atic_config_blackhole_api
 */
public class ConfigBlackholeApi implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 运营商：CTCC、BJCT、SHCT
     */
    private String serviceProvider;

    private String url;

    private String userName;

    /**
     * 加密保存
     */
    private String password;

    /**
     * 1启用
     */
    private Integer enableStatus;

    /**
     * 自动解封时间，分钟
     */
    private Integer unblockTime;

    /**
     * 防护范围
     */
    private String defendScope;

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

    /**
     * 运营商，HQL中的属性名
     */
    public String getSp() {
        return serviceProvider;
    }

    public void setSp(String sp) {
        this.serviceProvider = sp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Integer enableStatus) {
        this.enableStatus = enableStatus;
    }

    public Integer getUnblockTime() {
        return unblockTime;
    }

    public void setUnblockTime(Integer unblockTime) {
        this.unblockTime = unblockTime;
    }

    public String getDefendScope() {
        return defendScope;
    }

    public void setDefendScope(String defendScope) {
        this.defendScope = defendScope;
    }
}
