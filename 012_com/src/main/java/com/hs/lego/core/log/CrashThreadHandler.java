/*
 * Supplies one shared uncaught-exception handler that logs the crashing thread's name and
 * throwable as an error, without restarting the thread or rethrowing.
 */
package com.hs.lego.core.log;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * <p>UncaughtException处理类</p> 
 */
public class CrashThreadHandler implements Thread.UncaughtExceptionHandler
{
    private static Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    private static CrashThreadHandler handler = null;

    private CrashThreadHandler()
    {
    }

    /**
     * Lazily creates the single instance; the method-level lock keeps two first callers from each
     * building their own.
     */
    public static synchronized CrashThreadHandler getInstance()
    {
        if (null == handler)
        {
            handler = new CrashThreadHandler();
        }
        return handler;
    }

    public void uncaughtException(Thread t, Throwable e)
    {
    	// Locking on the shared instance makes crash reports from several threads log one at a
    	// time.
    	synchronized(this)
		{
        	log.error("thread name " + t.getName() + " got an uncaught exception and be crashed.", e);
		}
    }
}
