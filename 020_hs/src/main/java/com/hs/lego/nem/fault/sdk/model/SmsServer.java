package com.hs.lego.nem.fault.sdk.model;

/**
 * Settings of the SMS gateway (modem or SP server) that notifications go through; one row, id 1.
 */
public class SmsServer {
    private String baudRate;
    private String corporID;
    private String countryCode;
    private String ip;
    private String password;
    private String port;
    private String portName;
    private String proxyIp;
    private String proxyPassword;
    private String proxyPort;
    private String proxyUserName;
    private String testModemPhone;
    private String testSpPhone;
    private String userName;
    private boolean isCountryEnable;
    private boolean isProxyEnable;
    private long id;

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getCorporID() {
        return corporID;
    }

    public void setCorporID(String corporID) {
        this.corporID = corporID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getProxyIp() {
        return proxyIp;
    }

    public void setProxyIp(String proxyIp) {
        this.proxyIp = proxyIp;
    }

    public String getProxyPassword() {
        return proxyPassword;
    }

    public void setProxyPassword(String proxyPassword) {
        this.proxyPassword = proxyPassword;
    }

    public String getProxyPort() {
        return proxyPort;
    }

    public void setProxyPort(String proxyPort) {
        this.proxyPort = proxyPort;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public void setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
    }

    public String getTestModemPhone() {
        return testModemPhone;
    }

    public void setTestModemPhone(String testModemPhone) {
        this.testModemPhone = testModemPhone;
    }

    public String getTestSpPhone() {
        return testSpPhone;
    }

    public void setTestSpPhone(String testSpPhone) {
        this.testSpPhone = testSpPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isIsCountryEnable() {
        return isCountryEnable;
    }

    public void setIsCountryEnable(boolean isCountryEnable) {
        this.isCountryEnable = isCountryEnable;
    }

    public boolean isIsProxyEnable() {
        return isProxyEnable;
    }

    public void setIsProxyEnable(boolean isProxyEnable) {
        this.isProxyEnable = isProxyEnable;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
