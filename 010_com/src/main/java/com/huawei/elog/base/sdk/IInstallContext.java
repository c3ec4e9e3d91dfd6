package com.huawei.elog.base.sdk;

import com.huawei.elog.base.model.EnvirmentProps;

/**
 * Install context data
 */
public interface IInstallContext {
    /**
     * get Environment variable
     * @return environment properties
     */
    EnvirmentProps getEnvirments();
    
    /**
     * get Property map
     * @return Property map
     */
    IPropertyMap getPropertyMap();
    
    /**
     * get install mode
     * @return install mode
     */
    public String getInstallMode();
    
    /**
     * Get Install type
     * @return install type, e.g. legoPlat or Collector
     */
    public String getInstallType();
    
    /**
     * Get Install config file full name
     * @return install config file
     */
    public String getInstallConfigFile();
    
    /**
     * Get GUI mode
     * @return GUI mode
     */
    public String getGuiMode();
    /**
     * Get Database type
     * @return sqlserver、oracle、mysql
     */
    public String getDbType();
}
