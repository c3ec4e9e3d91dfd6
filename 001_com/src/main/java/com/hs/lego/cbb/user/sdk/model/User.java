package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The logged-in user, kept in the session under "currentUser". isAdmin and isLock hold the text
 * "true" or "false".
 */
public class User implements Serializable {
    private static final long serialVersionUID = -3358312874128796035L;

    private long userID;

    private String userName;

    private String userPassword;

    private String ipAdr;

    private String isAdmin = "false";

    private String isLock = "false";

    private int passwordModel;

    private long setTime;

    private long loginTime;

    private String loginDate;

    private String stayTime;

    private String session;

    private int selectType;

    private boolean mustModifyPwd;

    private String description;

    private Set<Long> moAuthIdsSet;

    private Set<Long> moGroupIdsSet;

    private Set<Long> rolesIdsSet;

    private Set<Role> rolesSet = new HashSet<Role>();

    private Set<UserAcl> userAclSet;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getIpAdr() {
        return ipAdr;
    }

    public void setIpAdr(String ipAdr) {
        this.ipAdr = ipAdr;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public boolean isIsAdmin() {
        return "true".equalsIgnoreCase(isAdmin);
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getIsLock() {
        return isLock;
    }

    public void setIsLock(String isLock) {
        this.isLock = isLock;
    }

    public int getPasswordModel() {
        return passwordModel;
    }

    public void setPasswordModel(int passwordModel) {
        this.passwordModel = passwordModel;
    }

    public long getSetTime() {
        return setTime;
    }

    public void setSetTime(long setTime) {
        this.setTime = setTime;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public void setLoginDate(String loginDate) {
        this.loginDate = loginDate;
    }

    public String getStayTime() {
        return stayTime;
    }

    public void setStayTime(String stayTime) {
        this.stayTime = stayTime;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isMustModifyPwd() {
        return mustModifyPwd;
    }

    public void setMustModifyPwd(boolean mustModifyPwd) {
        this.mustModifyPwd = mustModifyPwd;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set<Long> getMoAuthIdsSet() {
        return moAuthIdsSet;
    }

    public void setMoAuthIdsSet(Set<Long> moAuthIdsSet) {
        this.moAuthIdsSet = moAuthIdsSet;
    }

    /**
     * The same set as setMoAuthIdsSet.
     */
    public void setMoAutSeth(Set<Long> moAutSeth) {
        this.moAuthIdsSet = moAutSeth;
    }

    public Set<Long> getMoGroupIdsSet() {
        return moGroupIdsSet;
    }

    public void setMoGroupIdsSet(Set<Long> moGroupIdsSet) {
        this.moGroupIdsSet = moGroupIdsSet;
    }

    public Set<Long> getRolesIdsSet() {
        return rolesIdsSet;
    }

    public void setRolesIdsSet(Set<Long> rolesIdsSet) {
        this.rolesIdsSet = rolesIdsSet;
    }

    public Set<Role> getRolesSet() {
        return rolesSet;
    }

    public void setRolesSet(Set<Role> rolesSet) {
        this.rolesSet = rolesSet;
    }

    public Set<UserAcl> getUserAclSet() {
        return userAclSet;
    }

    public void setUserAclSet(Set<UserAcl> userAclSet) {
        this.userAclSet = userAclSet;
    }
}
