/*
 * Looks up Spring beans by name in the current web application context, kept in a static volatile
 * field. The singleton is created lazily by a holder class, and its constructor tries to fetch the
 * context. If the context is not ready yet, getService retries the fetch on each call and returns
 * null until it succeeds. A bean that cannot be found is logged and also yields null.
 */
package com.hs.lego.core.sdk.base;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import org.springframework.beans.BeansException;
import org.springframework.web.context.ContextLoader;
import org.springframework.web.context.WebApplicationContext;

/**
 * 获取spring Bean服务类
 * <p>Title: ServiceContext</p>
 */
public final class ServiceContext
{

    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    private static volatile WebApplicationContext webApplicationContext = null;

    private ServiceContext()
    {
        init();
    }

    /**
     * Any exception while fetching the context leaves the field null, so class initialization does
     * not fail.
     */
    private void init()
    {
        try
        {
            setWebApplicationContext(ContextLoader.getCurrentWebApplicationContext());
        }
        catch (Exception e)
        {
            setWebApplicationContext(null);
        }
    }

    /**
     * 
     * 获取ServiceContext实例，并初始化webApplicationContext
     * 
     * @return ServiceContext
     */
    public static ServiceContext getInstance()
    {
        return ServiceContextHolder.context;
    }

    /**
     * <p>Title: ServiceContextHolder</p>
     */
    private static class ServiceContextHolder
    {
        /**
         * Holder idiom: the JVM builds the instance thread-safely on the first getInstance call,
         * with no explicit lock.
         */
        private static ServiceContext context = new ServiceContext();
    }

    /**
     * 
     * 根据Bean名称获取Bean
     * 
     * @param serviceName - Bean名称
     * @param clazz - Bean名称对应的类
     * @return <T> T
     */
    public <T> T getService(String serviceName, Class<T> clazz)
    {
        // Double-checked fetch: the volatile field and the lock on the singleton keep concurrent
        // first callers from fetching at the same time.
        if (null == webApplicationContext)
        {
            synchronized (ServiceContextHolder.context)
            {
                if (null == webApplicationContext)
                {
                    setWebApplicationContext(ContextLoader.getCurrentWebApplicationContext());
                }
            }
            // Spring is still not started, so this logs and returns null; a later call tries
            // again.
            if (null == webApplicationContext)
            {
                log.error("Can not find Service " + serviceName + "! Because spring has not been initialized!");
                return null;
            }
        }
        try
        {
            // A BeansException, such as an unknown name or a wrong type, is logged and turned into
            // a null result instead of being thrown.
            return webApplicationContext.getBean(serviceName, clazz);
        }
        catch (BeansException e)
        {
            log.error("Can not find Service " + serviceName + "! ", e);
        }
        return null;
    }

    /**
     * 
     * 返回webApplicationContext
     * 
     * @return webApplicationContext
     */
    public static WebApplicationContext getWebApplicationContext()
    {
        return webApplicationContext;
    }

    /**
     * 
     * 赋值webApplicationContext
     * 
     * @param webApplicationContext - Web应用上下文
     */
    public static void setWebApplicationContext(WebApplicationContext webApplicationContext)
    {
        // Replaces the context for every caller; setting null makes the next getService fetch it
        // again.
        ServiceContext.webApplicationContext = webApplicationContext;
    }

}
