package com.hs.atic.notify.restful.model;

import java.io.Serializable;

/**
 * RESTful北向通知服务器配置，每种类型一条记录（type 1：黑洞通告）；密码加密存储
 */
public class RestfulConfigForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private int type;
    private String typeString;
    private String loginUrl;
    private String attackUrl;
    private String releaseUrl;
    private String userName;
    private String password;
    private String domainName;
    private String projectName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getAttackUrl() {
        return attackUrl;
    }

    public void setAttackUrl(String attackUrl) {
        this.attackUrl = attackUrl;
    }

    public String getReleaseUrl() {
        return releaseUrl;
    }

    public void setReleaseUrl(String releaseUrl) {
        this.releaseUrl = releaseUrl;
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

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
