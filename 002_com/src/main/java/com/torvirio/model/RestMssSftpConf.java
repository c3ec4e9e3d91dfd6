package com.torvirio.model;

public class RestMssSftpConf {
    private String password;
    private String serverip;
    private String serverport;
    private String username;

    public String getPassword() {
        return password;
    }

    public String getServerip() {
        return serverip;
    }

    public String getServerport() {
        return serverport;
    }

    public String getUsername() {
        return username;
    }
}
