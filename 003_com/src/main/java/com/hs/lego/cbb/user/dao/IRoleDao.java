package com.hs.lego.cbb.user.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;

import java.util.List;

/**
 * Data access for the roles (RoleInfo) and their operations and users.
 */
public interface IRoleDao {
    long addRoleInfo(RoleInfo roleinfo);

    void deleteRole(long roleId);

    RoleInfo getRoleById(long iRoleId, boolean isFetchOper);

    RoleInfo getRoleInfRelUser(long iRoleId, boolean isFetchUser);

    void updataRole(RoleInfo roleInfo);

    List<RoleInfo> getAllRoles(boolean isFetchOper);

    void checkRoleNameSingle(String roleName);
}
