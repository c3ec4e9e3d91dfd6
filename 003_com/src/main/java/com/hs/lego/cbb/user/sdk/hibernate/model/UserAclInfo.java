package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * One address range from which a user may log in, the addresses held as numbers.
 */
public class UserAclInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /** the owning user; the user's userAcls set writes it */
    private Long userId;

    private long startIp;

    private long endIp;

    private String des;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public long getStartIp() {
        return startIp;
    }

    public void setStartIp(long startIp) {
        this.startIp = startIp;
    }

    public long getEndIp() {
        return endIp;
    }

    public void setEndIp(long endIp) {
        this.endIp = endIp;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
