/*
 * Holds one property value together with three flags (modifiable, serialized, Ant property), each
 * a Boolean that defaults to FALSE. ContextLoader reads these objects as the values of a
 * PropertyMap's serial properties.
 */
package com.huawei.elog.base.model;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 属性值及是否需要序列化的标注
 */
public class ContextPropVal implements Serializable, Cloneable
{
    private static final long serialVersionUID = -2833081378386063717L;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ContextPropVal.class);
    
    /**
     * Can be any object; clone shares it with the copy rather than copying it.
     */
    private Object value;
    
    private Boolean isSearalize = Boolean.FALSE;
    
    private Boolean isModifiable = Boolean.FALSE;
    
    private Boolean isAntProperty = Boolean.FALSE;
    
    /**
     * Constructor
     */
    public ContextPropVal()
    {
        
    }
    
    /**
     * Constructor
     * 
     * @param isModifiable boolean
     * @param isSearalize boolean
     * @param isAntProperty boolean
     * @param value Object
     */
    public ContextPropVal(boolean isModifiable, boolean isSearalize, boolean isAntProperty, Object value)
    {
        // The primitive flags are boxed here; the setters take Boolean, so a flag can later be set
        // to null, and the is-getters then return null.
        this.isModifiable = isModifiable;
        this.isSearalize = isSearalize;
        this.isAntProperty = isAntProperty;
        this.value = value;
    }
    
    /**
     * 获取isAntProperty
     * 
     * @return 返回 isAntProperty
     */
    public Boolean isIsAntProperty()
    {
        return isAntProperty;
    }
    
    /**
     * 设置isAntProperty
     * 
     * @param isAntProperty 对isAntProperty进行赋值
     */
    public void setIsAntProperty(Boolean isAntProperty)
    {
        this.isAntProperty = isAntProperty;
    }
    
    /**
     * 获取value
     * 
     * @return 返回 value
     */
    public Object getValue()
    {
        return this.value;
    }
    
    /**
     * 设置value
     * 
     * @param value 对value进行赋值
     */
    public void setValue(Object value)
    {
        this.value = value;
    }
    
    /**
     * 获取isSearalize
     * 
     * @return 返回 isSearalize
     */
    public Boolean isIsSearalize()
    {
        return this.isSearalize;
    }
    
    /**
     * 设置isSearalize
     * 
     * @param isSearalize 对isSearalize进行赋值
     */
    public void setSearalize(Boolean isSearalize)
    {
        this.isSearalize = isSearalize;
    }
    
    /**
     * 获取isModifiable
     * 
     * @return 返回 isModifiable
     */
    public Boolean isIsModifiable()
    {
        return this.isModifiable;
    }
    
    /**
     * 设置isModifiable
     * 
     * @param isModifiable 对isModifiable进行赋值
     */
    public void setModifiable(Boolean isModifiable)
    {
        this.isModifiable = isModifiable;
    }
    
    /**
     * 克隆接口实现
     * 
     * @return Object
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        ContextPropVal cpv = null;
        try
        {
            // Object.clone already copies all four fields shallowly, so the assignments below only
            // reassign the same references, and value stays shared between original and copy.
            // Because the class implements Cloneable, super.clone does not throw, and the catch
            // only logs and rethrows.
            cpv = (ContextPropVal)super.clone();
            cpv.isAntProperty = isAntProperty;
            cpv.isModifiable = isModifiable;
            cpv.isSearalize = isSearalize;
            return cpv;
        }
        catch (CloneNotSupportedException e)
        {
            LOGGER.error("clone object of ContextPropVal occurs error", e);
            throw e;
        }
    }
    
}
