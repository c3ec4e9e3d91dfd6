package com.torvirio.model;

/**
 * A REST token handed out to a client: whose it is, from which address, and when it was last used.
 */
public class RestAuthInfo {
    private String username;

    private String clientIp;

    private StringBuffer token;

    private long authTime;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public StringBuffer getToken() {
        return token;
    }

    public void setToken(StringBuffer token) {
        this.token = token;
    }

    public long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(long authTime) {
        this.authTime = authTime;
    }
}
