/*
 * Adapts an injected authority service to the user integration interface, and falls back to empty
 * results when none has been injected. Both the grant lookup and login delegate to that service,
 * and token validation always reports false.
 */
package com.hs.lego.integrate.user.service;

import com.hs.lego.cbb.user.sdk.hibernate.model.UserInfo;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.cbb.user.service.security.IAuthorityService;
import com.hs.lego.integrate.user.sdk.service.IUserIntegrateService;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户服务接口
 */
public class UserIntegrateService implements IUserIntegrateService {

    private transient IAuthorityService authorityService;

    /**
     * 根据用户id 获取该帐号具有web模块权限的菜单
     * 
     * @param userInfo 用户
     * 
     * @return List<Long>
     */
    @Override
    public List<Long> getAuthSecurityobj(User userInfo) {
        // Without an authority service the user has no granted objects, so an empty list is
        // returned. userInfo is only read after this check.
        if (null == authorityService) {
            return new ArrayList<Long>();
        }
        return authorityService.getUserGrandObjects(userInfo.getUserID());
    }

    public void setAuthorityService(IAuthorityService authorityService) {
        this.authorityService = authorityService;
    }

    public IAuthorityService getAuthorityService() {
        return authorityService;
    }

    /**
     * 校验Token合法性
     */
    @Override
    public boolean validToken(String token) {
        // Rejects every token, whatever its value.
        return false;
    }

    /**
     * 帐号login
     * 
     * @param hostIP 主机IP
     * @param userLogion 帐号
     * @param password 密码
     * @return UserInfo
     */
    @Override
    public UserInfo login(String hostIP, String userLogion, String password) {
        // Without an authority service this returns a blank UserInfo rather than null.
        if (null == authorityService) {
            return new UserInfo();
        }
        return authorityService.login(hostIP, userLogion, password);
    }
}
