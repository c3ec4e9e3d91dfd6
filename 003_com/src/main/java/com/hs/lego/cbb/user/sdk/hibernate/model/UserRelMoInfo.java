package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.io.Serializable;

/**
 * A managed object, or a group of them, that a user may reach.
 */
public class UserRelMoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private UserRelMo id;

    private boolean isGroup;

    public UserRelMo getId() {
        return id;
    }

    public void setId(UserRelMo id) {
        this.id = id;
    }

    public boolean isIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }
}
