package com.hs.lego.cbb.user.service.operation;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;
import com.hs.lego.core.sdk.util.tree.RootDataElement;

import java.util.List;
import java.util.Set;

/**
 * 权限接口
 */
public interface IOperationService {

    /**
     * 获取所有的权限项 List
     * 
     * @return List<OperationInfo>
     */
    List<OperationInfo> getAllOpt();

    /**
     * 获取权限菜单树(指定角色)
     * 
     * @param roleId
     * @return RootDataElement
     */
    RootDataElement getOptTree(Long roleId);

    /**
     * 获取权限菜单树(所有角色)
     * 
     * @return RootDataElement
     */
    RootDataElement getOptTree();

    /**
     * 根据用户权限获取权限菜单树
     * 
     * @param userId
     *            用户ID
     * @return RootDataElement
     */
    RootDataElement getOptTreeByUser(Long userId);

    /**
     * 获得所有权限的ID
     * 
     * @param userId
     *            用户ID
     * @return Set<Long>
     */
    Set<Long> getAllOptId(Long userId);
}
