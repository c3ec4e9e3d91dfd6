package com.huawei.elog.base.model;

import com.huawei.elog.util.ArraysClone;

/**
 * 执行脚本信息
 * 
 */
public class InstallScript
{
    // 执行脚本名称
    private String name = "";
    
    // 是否为绝对路径
    private boolean absolutePath;
    
    // 执行参数
    private String[] params = null;
    
    /**
     * 获取执行脚本参数
     * 
     * @return String[]
     */
    public String[] getParams()
    {
        // Params start null and pass through ArraysClone.deepClone on get and set, while name
        // starts as an empty string.
        return (String[])ArraysClone.deepClone(params);
    }
    
    /**
     * 设置执行脚本参数
     * 
     * @param params String[]
     */
    public void setParams(String[] params)
    {
        this.params = (String[])ArraysClone.deepClone(params);
    }
    
    /**
     * 获取脚本名称
     * 
     * @return String
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * 设置脚本名称
     * 
     * @param name String Object
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * 获取是否为绝对路径
     * 
     * @return boolean
     */
    public boolean isAbsolutePath()
    {
        return absolutePath;
    }
    
    /**
     * 设置是否为绝对路径
     * 
     * @param absolutePath boolean
     */
    public void setAbsolutePath(boolean absolutePath)
    {
        // False by default.
        this.absolutePath = absolutePath;
    }
    
}
