package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * Key of a user to managed-object link: the user id and the object id.
 */
public class UserRelMo implements Serializable {
    private static final long serialVersionUID = 1L;

    private long userId;

    private long moId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getMoId() {
        return moId;
    }

    public void setMoId(long moId) {
        this.moId = moId;
    }

    public int hashCode() {
        return (int) (31 * userId + moId);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof UserRelMo)) {
            return false;
        }
        UserRelMo other = (UserRelMo) obj;
        return userId == other.userId && moId == other.moId;
    }
}
