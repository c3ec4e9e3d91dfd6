package com.hs.lego.cbb.user.sdk.hibernate.model;

import java.util.HashSet;
import java.util.Set;

/**
 * A role as stored: the role's own columns (SingleRoleInfo) with the operations it grants and the
 * users that hold it.
 */
public class RoleInfo extends SingleRoleInfo {
    private static final long serialVersionUID = 1L;

    private Set<OperationInfo> operationSet = new HashSet<OperationInfo>();

    private Set<UserInfo> userSet = new HashSet<UserInfo>();

    public Set<OperationInfo> getOperationSet() {
        return operationSet;
    }

    public void setOperationSet(Set<OperationInfo> operationSet) {
        this.operationSet = operationSet;
    }

    public Set<UserInfo> getUserSet() {
        return userSet;
    }

    public void setUserSet(Set<UserInfo> userSet) {
        this.userSet = userSet;
    }
}
