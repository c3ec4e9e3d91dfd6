/*
 * Holds one shared user service and one shared token service behind an eagerly created singleton.
 * The interface setters delegate to the static Cp setters, and both write the same static fields,
 * so a service set through either path is seen by every caller of getInstance(). The getters
 * return null until the matching setter has run.
 */
package com.hs.lego.integrate.user.service;

import com.hs.lego.integrate.user.sdk.service.IUserIntegrateFactory;
import com.hs.lego.integrate.user.sdk.service.IUserIntegrateService;

/**
 * 用户集成工厂单例实现类
 */
public final class UserIntegrateFactory implements IUserIntegrateFactory {
    /**
     * 单例实例
     */
    private static UserIntegrateFactory instance = new UserIntegrateFactory();

    /**
     * 需要集成用户服务接口
     */
    private static IUserIntegrateService userService;

    /**
     * 需要集成TokenService服务接口
     */
    private static IUserIntegrateService tokenService;

    /**
     * 私有构造函数
     */
    private UserIntegrateFactory() {

    }

    /**
     * 获取用户集成工厂实现实例
     * 
     * @return UserIntegrateFactory
     */
    public static UserIntegrateFactory getInstance() {
        return instance;
    }

    /**
     * 获取用户服务接口
     * 
     * @return IUserIntegrateService
     */
    @Override
    public IUserIntegrateService getUserService() {
        // Returns whatever setUserService or setUserServiceCp stored last, or null if neither has
        // been called.
        return userService;
    }

    /**
     * 设置用户服务接口
     * 
     * @param service 用户服务接口
     */
    @Override
    public void setUserService(IUserIntegrateService service) {
        setUserServiceCp(service);
    }

    /**
     * 设置用户服务接口
     * 
     * @param service 用户服务接口
     */
    public static void setUserServiceCp(IUserIntegrateService service) {
        // A later call replaces the service for all callers, because the field is static rather
        // than per instance.
        userService = service;
    }

    /**
     * 设置Token的接口
     * 
     * @param tokenService Token服务接口
     */
    @Override
    public void setTokenService(IUserIntegrateService tokenService) {
        setTokenServiceCp(tokenService);
    }

    /**
     * 设置Token的接口
     * 
     * @param tokenServiceCp Token服务接口
     */
    public static void setTokenServiceCp(IUserIntegrateService tokenServiceCp) {
        tokenService = tokenServiceCp;
    }

    /**
     * 取Token对象
     */
    public IUserIntegrateService getTokenService() {
        return tokenService;
    }

}
