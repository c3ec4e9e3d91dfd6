package com.huawei.portal.model;

import java.io.Serializable;

/**
 * The user logged in to the portal (session key "user"): a zone user (userid is the zone id) or
 * the platform's administrator (isZone false, userid from t_user).
 */
public class User implements Serializable
{
    private static final long serialVersionUID = 1L;

    private long userid;

    private String username;

    private boolean isZone = true;

    public long getUserid()
    {
        return userid;
    }

    public void setUserid(long userid)
    {
        this.userid = userid;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public boolean isZone()
    {
        return isZone;
    }

    public void setIsZone(boolean isZone)
    {
        this.isZone = isZone;
    }
}
