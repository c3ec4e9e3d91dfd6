/*
 * Supplies one shared log4j logger for guard output: the eagerly built singleton configures log4j
 * from conf/guardLog4j.properties when it is created and re-checks that file every 5000 ms, and
 * getGuardLog returns the logger named GUARD.
 */
package com.hs.atic.collector.guard;

import java.io.File;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * 日志文件管理类。
 * 
 */
public final class LogManager
{

    /**
     * 换行符号
     */
    public static final String NEXT_LINE = System.getProperty("line.separator");

    private static final String GUARD = "GUARD";
    
    /**
     * 单例对象
     */
    private static LogManager instance = new LogManager();

    private LogManager()
    {
        PropertyConfigurator.configureAndWatch("conf" + File.separator + "guardLog4j.properties", 5000);
    }

    /**
     * 实例获取。
     * 
     */
    public static LogManager getInstance()
    {
        return instance;
    }

    /**
     * 获取GuardLog对象。
     * 
     */
    public Logger getGuardLog()
    {
        return Logger.getLogger(GUARD);
    }

}
