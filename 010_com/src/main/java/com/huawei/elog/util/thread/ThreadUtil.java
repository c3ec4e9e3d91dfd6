package com.huawei.elog.util.thread;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Thread helpers.
 */
public final class ThreadUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadUtil.class);

    private ThreadUtil()
    {
    }

    /**
     * Sleeps; an interrupt only ends the sleep early.
     * 
     * @param millis milliseconds
     */
    public static void sleep(long millis)
    {
        try
        {
            Thread.sleep(millis);
        }
        catch (InterruptedException e)
        {
            LOGGER.debug("sleep interrupted.");
        }
    }
}
