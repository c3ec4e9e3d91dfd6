package com.huawei.elog.base.model;

import java.io.Serializable;

/**
 * 对应的模块配置文件中的bundle/ custparm项 <br/>
 */
public class Custparm implements Serializable
{
    /**
     * Serializable holder for one custparm entry of a bundle. Fields start null and are stored
     * exactly as given.
     */
    private static final long serialVersionUID = 754854135329088062L;
    
    /**
     * Kept as text; nothing here converts or checks the default value.
     */
    private String defaultvalue;
    
    private String id;
    
    private String name;
    
    /**
     * 获取自定义参数的名字的默认值
     * 
     * @return the defaultvalue
     */
    public String getDefaultvalue()
    {
        return defaultvalue;
    }
    
    /**
     * 获取自定义参数的名字的id
     * 
     * @return the id
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * 获取自定义参数的名字
     * 
     * @return the name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * 设置自定义参数的名字的默认值
     * 
     * @param defaultvalue the defaultvalue to set
     */
    public void setDefaultvalue(String defaultvalue)
    {
        this.defaultvalue = defaultvalue;
    }
    
    /**
     * 设置自定义参数的名字的id
     * 
     * @param id the id to set
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * 设置自定义参数的名字
     * 
     * @param name the name to set
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
}
