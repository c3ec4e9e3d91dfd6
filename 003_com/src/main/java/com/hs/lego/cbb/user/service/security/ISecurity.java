package com.hs.lego.cbb.user.service.security;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserAclInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserLoginPolicyInfo;
import com.hs.lego.cbb.user.sdk.hibernate.model.UserSecPolicyInfo;

import java.util.Set;

/**
 * 安全策略操作定义
 */

public interface ISecurity {

    /**
     *  功能描述:初始化系统缺省登录策略<br>
     */
    void initSysLoginPolicy();

    /**
     * 锁定用户方法
     * @param user
     */
    void lockUser(UserInfo user);
    
    /**
     * Locks the user with the given id; unLockUser(long) is the matching release.
     */
    void lockUser(long userId);
    /**
     * 锁定用户方法
     * @param userName
     */
    void lockUser(String userName);

    /**
     * 解除该用户的安全锁
     * @param user Usermodel
     */ 
    void unLockUser(UserInfo user);
    /**
     * 解除该用户的安全锁
     * @param userId 用户Id
     */     
    void unLockUser(long userId);

    /**
     * 检查源地址是否允许访问
     * @param hostIp 客户端IP
     * @param userId 用户Id
     * @return boolean
     */
    boolean checkIP(String hostIp, long userId);

    /**
     * 检查源地址是在源地址列表中
     * @param hostIp 客户端IP
     * @param setAcl 用户访问控制列表
     * @return boolean
     */
    boolean checkIP(String hostIp, Set<UserAclInfo> setAcl);
    
    /**
     * Checks a single address on its own, without a user id or access list.
     */
    boolean checkLockIP(String ip);

    /**
     * 获取用户登录策略
     * @return UserLoginPolicyInfo
     */
    UserLoginPolicyInfo getLoginPolicy();

    /**
     * 设置用户登录策略
     * @param loginPolicy
     */
    void updateLoginPolicy(UserLoginPolicyInfo loginPolicy);

    /**
     * 获取用户访问安全策略
     * @return UserSecPolicyInfo
     */
    UserSecPolicyInfo getUserSecPolicy();

    /**
     * 设置用户访问安全限制
     * @param policy UserSecPolicyInfo
     */
    void updateUserSecPolicy(UserSecPolicyInfo policy);
    
    /**
     * Takes a user id, while AuthorityService keys its temporary cache locks by user name.
     */
    void unLockUserInCache(long userId);

}
