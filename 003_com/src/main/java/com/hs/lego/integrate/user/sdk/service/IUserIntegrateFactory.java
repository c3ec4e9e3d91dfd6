package com.hs.lego.integrate.user.sdk.service;

/**
 * 用户集成工厂接口
 */
public interface IUserIntegrateFactory {

    /**
     * 获取用户服务接口
     * 
     * @return IUserIntegrateService
     */
    IUserIntegrateService getUserService();

    /**
     * 设置用户服务接口
     * 
     * @param service 用户服务接口
     */
    void setUserService(IUserIntegrateService service);
    
    /**
     * 设置Token服务接口
     * 
     * @param tokenService Token服务接口
     */
    void setTokenService(IUserIntegrateService tokenService);
}
