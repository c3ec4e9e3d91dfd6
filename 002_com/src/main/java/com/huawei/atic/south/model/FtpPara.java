package com.huawei.atic.south.model;

public class FtpPara {
    private String ftpPassWord;
    private Integer port;
    private String serviceIp;
    private String userName;

    public String getFtpPassWord() {
        return ftpPassWord;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public String getServiceIp() {
        return serviceIp;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public String getUserName() {
        return userName;
    }

    public void setFtpPassWord(String ftpPassWord) {
        this.ftpPassWord = ftpPassWord;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
