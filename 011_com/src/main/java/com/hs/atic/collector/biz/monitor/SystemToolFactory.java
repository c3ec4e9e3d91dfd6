/*
 * Picks and caches one ISystemTool for the running platform, chosen from the os.name property. A
 * name containing "win" gets the Windows tool and one containing "linux" gets the Linux tool.
 * Creation happens under a lock, so concurrent callers share one instance. A failed or unmatched
 * lookup returns null without caching, so the next call tries again.
 */
package com.hs.atic.collector.biz.monitor;

import com.hs.atic.collector.util.LogManager;

import java.util.Locale;

import org.apache.log4j.Logger;

/**
 * 操作系统的监控工具类，简化处理不同操作系统的监控工作
 * 
 */
public final class SystemToolFactory {
    /**
     * 用于监控日志的输出
     */
    private static final Logger LOGGER = LogManager.getInstance().getMonitorLog();

    private static final Object LOCK = new Object();

    
    /**
     * 操作系统的系统监控工具，用于监控操作系统的CPU、内存、磁盘；
     */
    private static ISystemTool systemTool = null;

    /**
     * 私有构造函数
     */
    private  SystemToolFactory() {

    }

    /**
     * 根据不同平台，返回对应类型的系统工具
     * 
     * @return 返回系统工具类
     */
    public static ISystemTool getSystemTool() {
        // Holding the lock across the cache check and the creation keeps two threads from each
        // building a tool.
        synchronized (LOCK) {
            //获取平台相关的系统工具接口
            if (systemTool != null) {
                return systemTool;
            }
            String osName = System.getProperty("os.name");
            if (null == osName) {
                // Returns null here without caching anything.
                return null;
            }
            String os = osName.toLowerCase(Locale.US);

            if (os.contains("win")) {

                try {
                    // If construction throws, the error is logged and the cache stays null, so
                    // this call returns null and a later call retries.
                    systemTool = new WindowsSystemTool();
                } catch (Exception e) {
                    LOGGER.info("init resource tool failed" + e);
                }

                LOGGER.info("use windows system tool");
            }

            if (os.contains("linux")) {
                systemTool = new LinuxSystemTool();

                LOGGER.info("use linux system tool");
            }
            return systemTool;
        }
    }

    /**
     * 判断服务器是否是Linux系统
     * 
     * @return 返回操作系统
     */
    public static boolean isLinuxSystem() {
       // Reads the property on every call, independent of the cached tool.
       String osName = System.getProperty("os.name");
        if (null == osName) {
            return false;
        }
        String os = osName.toLowerCase(Locale.US);
        if (os.contains("linux")) {
            return true;
        }
        return false;
    }
}
