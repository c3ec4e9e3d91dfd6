package com.hs.lego.cbb.user.service.roleservice;

import com.hs.lego.cbb.user.sdk.hibernate.model.RoleInfo;
import com.hs.lego.cbb.user.sdk.model.Role;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.comm.SortUnit;

import java.util.List;

/**
 * Role management. getRole returns the stored RoleInfo with its operations, while getRoleInf and
 * getRoleInfRelUser return the Role view object. In addRoleInfo and updataRole, mapOpts is the
 * complete set of operation IDs the role should hold. It replaces any earlier set rather than
 * adding to it.
 */
public interface IRoleService {

    /**
     * 新增角色
     *
     * @param oRole
     *            VO对象
     * @param mapOpts
     *            权限ID List
     * @return 0：成功
     */
    int addRoleInfo(Role oRole, List<Long> mapOpts);

    /**
     * 删除角色
     *
     * @param roleId
     *            角色ID
     */
    void deleteRole(long roleId);

    /**
     * 批量删除角色
     *
     * @param list
     *            批量操作List
     * @return BatchOperationResult
     */
    BatchOperationResult batchDelRoles(List<BatchOperation> list);

    /**
     * 更新角色
     *
     * @param oRole
     *            VO对象
     * @param mapOpts
     *            权限ID List
     * @return 0：成功
     */
    int updataRole(Role oRole, List<Long> mapOpts);

    /**
     * 获取某一具体角色信息：配置->角色管理->角色配置
     *
     * @param iRole
     *            角色ID
     * @return Role
     */
    Role getRoleInf(long iRole);

    /**
     * 从缓存或数据库中获取某一具体角色信息
     *
     * @param iRoleId
     *            角色ID
     * @return RoleInfo
     */
    RoleInfo getRole(long iRoleId);

    /**
     * 获取某一角色和使用该角色的用户信息
     *
     * @param iRoleId
     *            角色ID
     * @param isFetchUser
     *            是否级联查询属于该角色的用户
     * @return Role
     */
    Role getRoleInfRelUser(long iRoleId, boolean isFetchUser);

    /**
     * 获取当前系统所有角色信息
     *
     * @param isFetchRole
     *            是否级联查询角色
     * @return List<Role>
     */
    List<Role> getAllRoles(boolean isFetchRole);

    /**
     * 获取当前系统所有角色信息,分页显示查询
     * 
     * @param start
     *            分页起始
     * @param length
     *            分页个数
     * @param su
     *            排序类
     * @return Paging
     */
    Paging getAllRoles(int start, int length, SortUnit su);
}
