package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * A role as the pages and services see it: its operations, the ids of those operations, its users
 * and their number. buDefault is the text "true" for a role that comes with the system.
 */
public class Role implements Serializable {
    private static final long serialVersionUID = 1L;

    private long roleID;

    private String roleName;

    private String roleDes;

    private String createTime;

    private long createrID;

    private String buDefault;

    private int userNum;

    private Set<OptAuth> optsSet = new HashSet<OptAuth>();

    private Set<Long> optIdsSet = new HashSet<Long>();

    private Set<User> userSet = new HashSet<User>();

    public long getRoleID() {
        return roleID;
    }

    public void setRoleID(long roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleDes() {
        return roleDes;
    }

    public void setRoleDes(String roleDes) {
        this.roleDes = roleDes;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreaterID() {
        return createrID;
    }

    public void setCreaterID(long createrID) {
        this.createrID = createrID;
    }

    public String getBuDefault() {
        return buDefault;
    }

    public void setBuDefault(String buDefault) {
        this.buDefault = buDefault;
    }

    public int getUserNum() {
        return userNum;
    }

    public void setUserNum(int userNum) {
        this.userNum = userNum;
    }

    public Set<OptAuth> getOptsSet() {
        return optsSet;
    }

    public void setOptsSet(Set<OptAuth> optsSet) {
        this.optsSet = optsSet;
    }

    public Set<Long> getOptIdsSet() {
        return optIdsSet;
    }

    public void setOptIdsSet(Set<Long> optIdsSet) {
        this.optIdsSet = optIdsSet;
    }

    public Set<User> getUserSet() {
        return userSet;
    }

    public void setUserSet(Set<User> userSet) {
        this.userSet = userSet;
    }
}
