/*
 * Fetches named services from the platform ServiceContext through one shared instance, with static
 * shortcuts for the system operation log service and the user management service. Each shortcut
 * calls getService, which picks a remote-IP flag from the service name and passes through to the
 * synchronized addService that asks ServiceContext for the service by name and class.
 */
package com.security.ireport.util;

import com.hs.lego.cbb.user.sdk.service.IUserMgr;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;

/**
 * <Description>服务获取工具类<br>
 * 
 */
public final class UIServiceHelper {
    /**
     * 日志服务名称
     */
    public static final String LEGO_LOG_SERVICE = "sysLogService";

    /**
     * Created eagerly at class load, so getInstance always returns this same object.
     */
    private static UIServiceHelper reportService = new UIServiceHelper();

    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_REPORT);
    
    /**
     * 构造函数
     */
    private UIServiceHelper()
    {

    }

    /**
     * 
     * getInstance:(单例模式) <br>
     * 
     */
    public static UIServiceHelper getInstance()
    {
        return reportService;
    }

    /**
     * 
     * getService:(获取服务). <br>
     * 
     * @param serviceName
     *            服务名称
     * @param tClass
     *            服务类型
     * @param <T> 服务类型
     * @return T
     */
    public <T> T getService(String serviceName, Class<T> tClass)
    {
        T instance = null;
        // 包含eLogServer的，说明是日志服务
        if ((serviceName.indexOf("eLogServer/") != -1))
        {
            instance = getService(serviceName, tClass,
                    ParseRemoteConf.getInstance().isUseRemoteIp());
        }
        else
        {
            instance = getService(serviceName, tClass, false);
        }
        return instance;
    }

    private <T> T getService(String serviceName,
                             Class<T> tClass,
                             boolean useConfServerIp)
    {
        return addService(serviceName, tClass, useConfServerIp);
    }

    /**
     * Synchronized on the shared instance, so concurrent lookups run one at a time.
     */
    private synchronized <T> T addService(String serviceName,
                                          Class<T> clazzs,
                                          boolean useConfServerIp)
    {
        LOGGER.debug(clazzs);
        // A null class returns null without querying ServiceContext.
        if (clazzs == null)
        {
            return null;
        }
        ServiceContext svcCtx = ServiceContext.getInstance();
        return svcCtx.getService(serviceName, clazzs);
    }

    /**
     * Lookup failures are logged and rethrown as IllegalStateException that keeps the original
     * cause.
     */
    public static ISysOptLog getLegoLogService()
    {
        ISysOptLog logService = null;
        try
        {
            logService = UIServiceHelper.getInstance().getService(LEGO_LOG_SERVICE,
                    ISysOptLog.class);
        }
        catch (Exception e)
        {
            //异常错误的捕获，用于调试
            LOGGER.error("get ISysOptLog exception : " + e.getMessage());
            throw new IllegalStateException("get ISysOptLog exception", e);
        }
        return logService;
    }

    /**
     * Uses the fixed name user/usermgr and logs the result at info level before returning it.
     */
    public static IUserMgr getUserMgr()
    {
        IUserMgr userMgr = null;
        try
        {
            //从ServiceContext中获取用户管理服务
            userMgr = reportService.getService("user/usermgr",
                    IUserMgr.class);
        }
        catch (Exception e)
        {
            //异常错误的捕获，用于调试
            LOGGER.error("enter getUserMgr() method, Exception happen: " + e.getMessage());
            throw new IllegalStateException("get IUserMgr exception", e);
        }
        LOGGER.info("retrieve the userMgr: " + userMgr);
        return userMgr;
    }

}
