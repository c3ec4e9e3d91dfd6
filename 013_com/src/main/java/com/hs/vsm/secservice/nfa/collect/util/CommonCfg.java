/*
 * Loads collectNFA.properties from the classpath once, when the class is initialized, into one
 * static Properties table. Each known key is exposed through a static getter, and every getter
 * reads through getPropertyValue, so a key missing from the file yields null rather than an error.
 * If the resource cannot be found or read, the table stays empty: the string getters return null
 * and getMaxFileSize returns 0. Nothing reloads the table after class initialization.
 */
package com.hs.vsm.secservice.nfa.collect.util;

import com.hs.lego.core.sdk.exception.LegoCheckedException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 存放从外部配置文件读取的参数
 */
public class CommonCfg
{

    /**
     * collectNFA properties
     */
    private static final String COLLECTNFA_CFG = "/collectNFA.properties";    
    
    /**
     * collectURL
     */
    private static final String COLLECT_URL = "collectURL";
    
    /**
     * downLoadURL
     */
    private static final String DOWNLOAD_URL = "downLoadURL";
    
    /**
     * tempDir
     */
    private static final String TEMP_DIR = "tempDir";
    
    /**
     * downLoadDir
     */
    private static final String DOWNLOAD_DIR = "downLoadDir";
    
    /**
     * compressFileName
     */
    private static final String COMPRESS_FILE_NAME = "compressFileName";
    
    /**
     * TEMP_FILE_SUFFIX
     */
    private static final String TEMP_FILE_SUFFIX = "tempFileSuffix";
    
    /**
     * fileSuffix
     */
    private static final String FILE_SUFFIX = "fileSuffix";
    
    /**
     * maxFileSize
     */
    private static final String MAX_FILE_SIZE = "maxFileSize";
    
    /**
     * LOGGER
     */
    private static final Logger LOGGER = Logger.getLogger(CommonCfg.class);

    /**
     * Shared by all getters and filled only by the static initializer below, so it stays empty if
     * loading failed.
     */
    private static Properties props = new Properties();
   
    /**
     * 启动时加载一次配置文件
     */
    static
    {
        InputStream is = null;
        try
        {
            is = CommonCfg.class.getResourceAsStream(COLLECTNFA_CFG);
            // getResourceAsStream returns null when the resource is absent; loading is then
            // skipped and only an error is logged, so class initialization still succeeds.
            if (null != is)
            {
                props.load(is);
            }
            else
            {
                LOGGER.error("File open error");
            }
        }
        catch (IOException e)
        {
            LOGGER.error("File open error");
        }
        finally
        {
            // Closed in finally so the stream is released whether load succeeded or threw.
            if (null != is)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Stream close error");
                }
            }
        }
    }

    /**
     * <获取采集设备日志地址>
     * @return collectURL
     * getter method
     */
    public static String getCollectURL()
    {
        return getPropertyValue(COLLECT_URL); 
    }

    /**
     * 获取下载地址
     * @return downLoadURL
     * getter method
     */
    public static String getDownLoadURL()
    {
        return getPropertyValue(DOWNLOAD_URL);   
    }

    /**
     * < get tempDir value >
     * @return tempDir
     * getter method
     */
    public static String getTempDir()
    {
        return getPropertyValue(TEMP_DIR);
    }

    /**
     * 获取下载目录
     * @return downLoadDir
     * getter method
     */
    public static String getDownLoadDir()
    {
        return getPropertyValue(DOWNLOAD_DIR);
    }

    /**
     * 获取压缩文件名
     * @return compressFileName
     * getter method
     */
    public static String getCompressFileName()
    {
        return getPropertyValue(COMPRESS_FILE_NAME);
    }
    
    /**
     * 获取文件后缀
     * @return fileSuffix
     * getter method
     */
    public static String getFileSuffix()
    {
        return getPropertyValue(FILE_SUFFIX);
    }

    /**
     * 获取最大文件大小，未配置时返回0
     * @return maxFileSize
     * getter method
     */
    public static double getMaxFileSize()
    {
        double value = 0d;
        String maxFileSize = getPropertyValue(MAX_FILE_SIZE);
        // "".endsWith(s) is true only when s is empty, so a null, empty or whitespace-only value
        // returns 0; for example "  " trims to "" and yields 0.
        if (null == maxFileSize || "".endsWith(maxFileSize.trim()))
        {
            return 0d;
        }
        // Non-blank text goes straight to Double.parseDouble, so "20" gives 20.0, while a
        // non-numeric value such as "20MB" throws NumberFormatException to the caller; parseDouble
        // itself ignores surrounding whitespace.
        value = Double.parseDouble(maxFileSize);

        return value;
    }
    
    /**
     * 获取临时文件后缀
     * @return tempFileSuffix
     * getter method
     */
    public static String getTempFileSuffix()
    {
        return getPropertyValue(TEMP_FILE_SUFFIX);
    }
    
    /**
     * <通过key获取性值>
     * @param key 
     * @return 属性值
     */
    private static String getPropertyValue(final String key)
    {
        // Guards only the key, which every caller here passes as a non-empty constant; a null or
        // empty key throws LegoCheckedException naming the properties file.
        if (key == null || "".equals(key))
        {
            throw new LegoCheckedException("cannot get value from key(" + key + ") in file:" + COLLECTNFA_CFG );
        }
        // Returns null when the key is absent from the loaded file.
        return props.getProperty(key);
    }
}
