package com.huawei.portal.model;

import java.io.Serializable;

/**
 * 数据库连接信息（RMI传输对象，由BasicInfoForm拷贝而来）
 */
public class DataBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dbType;
    private String host;
    private Integer port;
    private String user;
    private String password;
    private String version;

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
