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
     * Sleeps; an interrupt ends the sleep early and the interrupt status is kept.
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
            Thread.currentThread().interrupt();
        }
    }
}
