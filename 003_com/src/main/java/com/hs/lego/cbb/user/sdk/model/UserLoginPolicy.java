/*
 * Serializable bean of login settings. Every numeric field starts at 0 and des starts empty, so a
 * new instance reads as all zero rather than null. The accessors are plain reads and writes with
 * no range checks, so zero or negative values pass through unchanged and their meaning is left to
 * callers.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

public class UserLoginPolicy implements Serializable {

    private static final long serialVersionUID = -3332965519209809850L;

    /**
     * id is a primitive long, unlike the boxed Long id in UserSecPolicy, so it can never be null
     * here.
     */
    private long id = 0L;

    private int lgoinInterval = 0;

    private int lgoinCount = 0;

    private int lockTime = 0;

    private int intercurrentLogin = 0;//并行登录
    private int unseal = 0;//账号解封时间

    private int sessionTimeOut = 0;//session有效期

    private String des = "";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLgoinInterval() {
        return lgoinInterval;
    }

    public void setLgoinInterval(int lgoinInterval) {
        this.lgoinInterval = lgoinInterval;
    }

    public int getLgoinCount() {
        return lgoinCount;
    }

    public void setLgoinCount(int lgoinCount) {
        this.lgoinCount = lgoinCount;
    }

    public int getLockTime() {
        return lockTime;
    }

    public void setLockTime(int lockTime) {
        this.lockTime = lockTime;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIntercurrentLogin() {
        return intercurrentLogin;
    }

    public void setIntercurrentLogin(int intercurrentLogin) {
        this.intercurrentLogin = intercurrentLogin;
    }

    public int getUnseal() {
        return unseal;
    }

    public void setUnseal(int unseal) {
        this.unseal = unseal;
    }

    public int getSessionTimeOut() {
        return sessionTimeOut;
    }

    public void setSessionTimeOut(int sessionTimeOut) {
        this.sessionTimeOut = sessionTimeOut;
    }

}
