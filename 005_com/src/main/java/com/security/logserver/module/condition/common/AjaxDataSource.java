/*
 * Holds the settings read from an ajaxDataSource element by BasicParser.parseAjaxDataSource: file,
 * class name, bean name, interface class, method name and parameter types. It also has an
 * executeObj slot that the parser does not fill. All fields start null and are exposed as get/set
 * properties, and paramTypes passes through ArrayDeepClone on both set and get.
 */
package com.security.logserver.module.condition.common;

import com.hs.lego.cbb.util.ArrayDeepClone;
import com.security.logserver.module.condition.util.apache.ArrayUtils;

public class AjaxDataSource
{
    // 数据来源对象所在文件
    private String filePath = null;
    
    // 数据来源对象（类名）
    private String className = null;
    
    // bean id
    private String beanName = null;
    
    // 执行方法签名
    private String methodName = null;
    
    // 执行方法参数类型集合
    private String[] paramTypes = null;
    
    // 执行对象
    private Object executeObj = null;

	/**
	 * This is set from the interfaceClass child of an ajaxDataSource element and stays null when
	 * that child is absent.
	 */
	private String interfaceClass = null;
    
    @Override
    public String toString()
    {
    	
        // Lists every field except executeObj; paramTypes is formatted through ArrayUtils.toString
        // rather than printed as an array object.
        StringBuffer sb = new StringBuffer();
        return sb.append("className=").append(className).append("; beanName=").append(beanName).append("; interfaceClass=")
                .append(interfaceClass).append("; methodName=").append(methodName).append("; filePath=").append(filePath)
                .append("; paramTypes=").append(ArrayUtils.toString(paramTypes)).toString();
    }
    
        
    /** 
     * @return 返回 className。 
     */
    public String getClassName()
    {
        return className;
    }

    
    /** 
     * @param className 要设置的 className。 
     */
    public void setClassName(String className)
    {
        this.className = className;
    }

    
    /** 
     * @return 返回 beanName。 
     */
    public String getBeanName()
    {
        return beanName;
    }

    
    /** 
     * @param beanName 要设置的 beanName。 
     */
    public void setBeanName(String beanName)
    {
        this.beanName = beanName;
    }

    
    /** 
     * @return 返回 paramTypes。 
     */
    public String[] getParamTypes()
    {
        return (String[]) ArrayDeepClone.deepClone(paramTypes);
    }

    
    /** 
     * @param paramTypes 要设置的 paramTypes。 
     */
    public void setParamTypes(String[] paramTypes)
    {
        // The parser calls this only with a non-blank comma-separated list, so paramTypes stays
        // null when that element is missing or blank.
        this.paramTypes = (String[]) ArrayDeepClone.deepClone(paramTypes);
    }

    
    /** 
     * @return 返回 methodName。 
     */
    public String getMethodName()
    {
        return methodName;
    }

    
    /** 
     * @param methodName 要设置的 methodName。 
     */
    public void setMethodName(String methodName)
    {
        this.methodName = methodName;
    }

    
    /** 
     * @return 返回 filePath。 
     */
    public String getFilePath()
    {
        return filePath;
    }

    
    /** 
     * @param filePath 要设置的 filePath。 
     */
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    
    /** 
     * @return 返回 executeObj。 
     */
    public Object getExecuteObj()
    {
        return executeObj;
    }

    
    /** 
     * @param executeObj 要设置的 executeObj。 
     */
    public void setExecuteObj(Object executeObj)
    {
        this.executeObj = executeObj;
    }

    public String getInterfaceClass()
	{
		return interfaceClass;
	}
    
	public void setInterfaceClass(String interfaceClass)
	{
		this.interfaceClass = interfaceClass;
	}
}
