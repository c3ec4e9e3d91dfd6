package com.hs.atic.sdk.system.form;

import java.io.Serializable;

/**
 * Install path, database settings and version of the installed server.
 */
public class BasicInfoForm implements Serializable {
    private static final long serialVersionUID = 1L;

    private String installPath;

    private String dbType;

    private String host;

    private Integer port;

    private String user;

    /** the password as stored, encrypted */
    private String password;

    private String version;

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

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
