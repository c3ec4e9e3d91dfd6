package com.hs.lego.cbb.user.thirdauth.sdk;

import com.hs.lego.cbb.user.thirdauth.sdk.model.LdapServerModel;

/**
 * 鉴权入口
 * 
 */
public interface ILdapAuthService {
    /**
     * 认证
     * 
     * @param username 用户名
     * @param userpwd 密码
     * @return true或false
     */
    boolean auth(String username, String userpwd);

    /**
     * 认证主备机使用的默认方式
     * 
     * @param username 用户名
     * @param userpwd 密码
     * @param useDefault 是否使用默认方式
     * @return true或false
     */
    boolean auth(String username, String userpwd, boolean useDefault);

    /**
     * <config项> 获取LDAP服务器接入参数
     * 
     * @return LDAP服务器实体类
     */
    LdapServerModel getLdapServerInfo();

    /**
     * <config项> 创建或修改LDAP服务器接入参数
     * 
     * @param model LDAP服务器实体类
     */
    void createOrUpdate(LdapServerModel model);

    /**
     * <config项> 删除LDAP服务器参数
     * 
     * @return true或false
     */
    boolean deleteLdapServerInfo();
}
