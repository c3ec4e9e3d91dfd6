package com.hs.lego.nem.fault.sdk.model;

/**
 * Settings of the e-mail (SMTP) server that notifications go through; one row, id 1.
 */
public class RemoteNotifyServer {
    private String emailFrom;
    private String emailSignature;
    private String password;
    private String port;
    private String proxyPort;
    private String proxyServer;
    private String server;
    private String testEmail;
    private int transMode;
    private String userName;
    private boolean isProxyEnable;
    private boolean isValidateEnable;
    private long id;

    public String getEmailFrom() {
        return emailFrom;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    public String getEmailSignature() {
        return emailSignature;
    }

    public void setEmailSignature(String emailSignature) {
        this.emailSignature = emailSignature;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public void setProxyServer(String proxyServer) {
        this.proxyServer = proxyServer;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getTestEmail() {
        return testEmail;
    }

    public void setTestEmail(String testEmail) {
        this.testEmail = testEmail;
    }

    public int getTransMode() {
        return transMode;
    }

    public void setTransMode(int transMode) {
        this.transMode = transMode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isIsProxyEnable() {
        return isProxyEnable;
    }

    public void setIsProxyEnable(boolean isProxyEnable) {
        this.isProxyEnable = isProxyEnable;
    }

    public boolean isIsValidateEnable() {
        return isValidateEnable;
    }

    public void setIsValidateEnable(boolean isValidateEnable) {
        this.isValidateEnable = isValidateEnable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
