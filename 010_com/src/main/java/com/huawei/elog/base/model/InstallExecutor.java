package com.huawei.elog.base.model;

import com.huawei.elog.base.sdk.IExecute;

/**
 * 执行器信息
 *
 */
public class InstallExecutor
{
    // 执行器名称
    private String executorName;
    
    // 执行器类名
    private String executorClsName;
    
    // 执行类型
    private String mode;
    
    /**
     * Starts null. Nothing here builds it from executorClsName, so it holds only what setInstance
     * stored.
     */
    private IExecute instance = null;
    
    /**
     * @return String
     */
    public String getExecutorName()
    {
        return executorName;
    }
    
    /**
     * @param executorName String Object
     */
    public void setExecutorName(String executorName)
    {
        this.executorName = executorName;
    }
    
    /**
     * 获取执行器类名
     * 
     * @return String
     */
    public String getExecutorClsName()
    {
        return executorClsName;
    }
    
    /**
     * 设置执行器类名
     * 
     * @param executorClsName String Object
     */
    public void setExecutorClsName(String executorClsName)
    {
        this.executorClsName = executorClsName;
    }
    
    /**
     * 获取执行类型
     * 
     * @return String
     */
    public String getMode()
    {
        return mode;
    }
    
    /**
     * 设置执行类型
     * 
     * @param mode String Object
     */
    public void setMode(String mode)
    {
        // Free text; no mode values are checked here.
        this.mode = mode;
    }
    
    /**
     * @param instance IExecute
     */
    public void setInstance(IExecute instance)
    {
        this.instance = instance;
    }
    
    /**
     * @return IExecute
     */
    public IExecute getInstance()
    {
        return instance;
    }
    
}
