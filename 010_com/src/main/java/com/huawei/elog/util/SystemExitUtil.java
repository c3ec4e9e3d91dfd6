/*
 * Ends the JVM through System.exit after installing an ExitSecurityManager that is told to allow
 * exit; any throwable raised instead is caught and logged, so the call can return.
 */
package com.huawei.elog.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * SystemExit工具类
 * 
 * 
 */
public class SystemExitUtil
{
    private static final Logger LOGGER = LoggerFactory
                      .getLogger(SystemExitUtil.class);
    /**
     * 调用此方法会实例化一个ExitSecurityManager类，依赖默认方法控制系统退出
     * 
     * @param status
     *            退出参数
     */
    public static void systemExit(final int status){
        
        ExitSecurityManager secManager = new ExitSecurityManager();
        // The manager is installed JVM-wide, replacing any earlier one, and exit is allowed on it
        // before System.exit is requested.
        System.setSecurityManager(secManager);
        try
        {
            secManager.setExitAllowed(true);
            System.exit(status);
        }
        catch (Throwable x)
        {
            if (x instanceof SecurityException)
            {
                LOGGER.info("SecurityException System exit Number:" + status);
            }
            else
            {
                LOGGER.info("System exit Number:" + status);
            }
        }
    }

}
