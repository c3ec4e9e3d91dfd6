package com.hs.lego.integrate.user.sdk.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;

import java.util.List;

/**
 * 用户服务接口
 */
public interface IUserIntegrateService {

    /**
     * 根据用户id 获取该帐号具有web模块权限的菜单
     * 
     * @param userInfo 用户
     * 
     * @return List<Long>
     */
    List<Long> getAuthSecurityobj(User userInfo);

    /**
     * 校验Token合法性
     */
    boolean validToken(String token);

    /**
     * 帐号login
     * 
     * @param hostIP 主机IP
     * @param userLogion 帐号
     * @param password 密码
     * @return UserInfo
     */
    UserInfo login(String hostIP, String userLogion, String password);
}
