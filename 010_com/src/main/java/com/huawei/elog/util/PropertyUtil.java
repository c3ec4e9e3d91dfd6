/*
 * Loads one properties file, decoded as GBK, into a Properties object when the instance is built,
 * and serves values from it. A file that cannot be opened or read is logged and leaves an empty
 * Properties; unchecked exceptions propagate to the constructor's caller.
 */
package com.huawei.elog.util;

import com.huawei.elog.common.StreamProcUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *<p>PropertyUtil</p>
 * 配置文件读取类
 * 
 * 
 */
public class PropertyUtil
{
    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(PropertyUtil.class);

    /**
     * 成员变量pro
     */
    private Properties prop = null;
    
    
    /**
     * PropertyUtil 构造函数
     * @param fileName fileName
     */
    public PropertyUtil(String fileName)
    {
	init(new File(fileName));
    }
    
    /**
     * PropertyUtil 构造函数
     * @param file file对象
     */
    public PropertyUtil(File file)
    {
    	init(file);
    }
    
    
    /**
     * 获取Properties
     * @return Properties
     */
    public Properties getProp()
    {
	return prop;
    }

    /**
     * 设置Properties
     * @param prop prop
     */
    public void setProp(Properties prop)
    {
	this.prop = prop;
    }
    
    private void init(File file)
    {
	// Created before the file is opened, so getProp returns an empty Properties rather than null
	// when loading fails.
	prop = new Properties();
	BufferedReader br = null;
    InputStream in = null;
    InputStreamReader isr = null;
    try
    {
    	in = new FileInputStream(file);
        isr = new InputStreamReader(in, "GBK");
        br = new BufferedReader(isr);
    	prop.load(br);
    }
    catch (RuntimeException e)
    {
        throw e;
    }
    catch (Exception e)
    {
        LOGGER.error("porperty load source file occurs error: ", e);
    }
    finally
    {
    	StreamProcUtil.close(br);
    	StreamProcUtil.close(isr);
    	StreamProcUtil.close(in);
    }
   
    }
    
    /**
     * getvalue方法
     * @param key key
     * @return String
     */
    public String getValue(String key)
    {
    	// The key must be present: getProperty returns null for an absent key, and trim then
    	// throws NullPointerException.
    	String value = prop.getProperty(key).trim();
        return value;
    	
    }
    
}
