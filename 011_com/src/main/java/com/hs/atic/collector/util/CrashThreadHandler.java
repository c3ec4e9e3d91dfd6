/*
 * Logs, with the thread name and stack trace, any exception that ends a thread this handler is
 * installed on; getInstance hands out one shared instance.
 */
package com.hs.atic.collector.util;

import org.apache.log4j.Logger;

/**
 * Description: CrashThreadHandler <br>
 */
public class CrashThreadHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Logger
     */
    private static final Logger LOGGER = LogManager.getInstance().getSystemLog();
    /**
     * handler
     */
    private static CrashThreadHandler handler = null;

    /**
     * 单例，没有子类，设置为private
     */
    private CrashThreadHandler() {
        // 单例，没有子类，设置为private
    }

    /**
     * getInstance: <br>
     * .
     *
     * @return CrashThreadHandler
     */
    public static synchronized CrashThreadHandler getInstance() {
        // The check and the creation run under the class lock, so concurrent callers get the same
        // instance.
        if (null == handler) {
            handler = new CrashThreadHandler();
        }
        return handler;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread, java.lang.Throwable)
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Locking on the handler makes crash reports from several threads log one at a time.
        synchronized (this) {
            LOGGER.error("thread name " + t.getName() + " got an uncaught exception and be crashed.", e);
        }
    }
}
