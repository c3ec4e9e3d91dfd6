/*
 * Checked exception for configuration values that cannot be loaded; SGIPConfig.readConfFile
 * catches it and still marks the read as finished.
 */
package com.hs.lego.sp.unicom.config;

/**
 *　加载配置参数时的错误异常类
 * 
 */
public class ConfigurationException extends Exception {
    
    /**
     * ConfigurationException
     */
    public ConfigurationException() {
        
    }
    
    /**
     * ConfigurationException
     *
     * @param msg 错误信息
     */
    public ConfigurationException(String msg) {
        super(msg);
    }

}
