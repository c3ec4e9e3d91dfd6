package com.hs.ha;

import org.apache.log4j.Logger;

/**
 * 日志管理类：HA的日志对象，输出由类路径上的log4j.properties配置。
 */
public final class LogManager {

    private static final String HA = "HA";

    /**
     * 单例对象
     */
    private static LogManager instance = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return instance;
    }

    /**
     * 获取HA日志对象。
     */
    public Logger getHaLog() {
        return Logger.getLogger(HA);
    }

}
