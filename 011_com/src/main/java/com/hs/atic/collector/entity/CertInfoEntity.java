package com.hs.atic.collector.entity;

import java.io.Serializable;

/**
 * A certificate store of the collector: name, path and password.
 */
public class CertInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String path;
    private String keyStorePwd;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKeyStorePwd() {
        return keyStorePwd;
    }

    public void setKeyStorePwd(String keyStorePwd) {
        this.keyStorePwd = keyStorePwd;
    }
}
