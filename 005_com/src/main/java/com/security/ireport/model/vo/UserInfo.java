package com.security.ireport.model.vo;

/**
 * The user that the report engine works for.
 */
public class UserInfo {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public UserInfo(String userName) {
        this.userName = userName;
    }
}
