package com.hs.lego.cbb.validity;

/**
 * A certificate or key store whose validity is checked: its name, path and store password.
 */
public class CertificateValidity {
    private String name;

    private String path;

    private String keyStorePass;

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

    public String getKeyStorePass() {
        return keyStorePass;
    }

    public void setKeyStorePass(String keyStorePass) {
        this.keyStorePass = keyStorePass;
    }
}
