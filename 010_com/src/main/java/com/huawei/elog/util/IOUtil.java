package com.huawei.elog.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Closes streams quietly; a null stream is skipped and a failed close is logged.
 */
public final class IOUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(IOUtil.class);

    private IOUtil()
    {
    }

    public static void closeReader(Reader reader)
    {
        if (null != reader)
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close reader occurs error.", e);
            }
        }
    }

    public static void closeInputStream(InputStream input)
    {
        if (null != input)
        {
            try
            {
                input.close();
            }
            catch (IOException e)
            {
                LOGGER.error("close input stream occurs error.", e);
            }
        }
    }
}
