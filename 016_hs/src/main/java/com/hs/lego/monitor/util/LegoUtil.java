package com.hs.lego.monitor.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Small helpers of the monitor: a sleep that only logs an interrupt, and quiet closing of streams.
 */
public final class LegoUtil {

    private static Logger logger = LoggerFactory.getLogger(LegoUtil.class);

    private LegoUtil() {
    }

    /**
     * Sleeps the given milliseconds; an interrupt ends the wait early and is only logged.
     * 
     * @param millis
     *            time to sleep
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            logger.info("sleep interrupted.");
        }
    }

    /**
     * 关闭Reader
     * 
     * @param reader
     *            reader, may be null
     */
    public static void closeReader(Reader reader) {
        if (null != reader) {
            try {
                reader.close();
            } catch (IOException e) {
                logger.error("close reader IOException:", e);
            }
        }
    }

    /**
     * 关闭InputStream
     * 
     * @param input
     *            stream, may be null
     */
    public static void closeInputStream(InputStream input) {
        if (null != input) {
            try {
                input.close();
            } catch (IOException e) {
                logger.error("close InputStream IOException:", e);
            }
        }
    }
}
