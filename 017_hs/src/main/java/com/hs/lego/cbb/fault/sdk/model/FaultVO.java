/*
 * Carries the values for submitting a fault: definition id, severity, source type and source,
 * object ids, clear status and a parameter array. Severity and source type are stored as Byte
 * codes, which the nested FaultSeverity and FaultSourceType enums supply through getValue().
 * clearStatus starts at 0, and param passes through ArrayDeepClone.deepClone in both its getter
 * and its setter.
 */
package com.hs.lego.cbb.fault.sdk.model;

import com.hs.lego.cbb.util.ArrayDeepClone;

import java.io.Serializable;

/**
 * 故障提交参数实体
 * 
 */
public class FaultVO implements Serializable
{
    /**
     * Fixed serialization version, so serialized instances stay readable as long as the class
     * shape stays compatible.
     */
    private static final long serialVersionUID = -4977257588982549512L;
    
    /**
     * 故障定义ID
     */
    private String faultDefineId;
    
    /**
     * 故障级别
     */
    private Byte severity;
    
    /**
     * 故障源类型
     */
    private Byte sourceType;
    
    /**
     * 故障源
     */
    private String source;
    
    /**
     * 源对象ID
     */
    private Long moId;
    
    /**
     * 扩展的源对象ID
     */
    private Long extendMoId;
    
    /**
     * 故障清除状态
     */
    private Integer clearStatus = 0;
    
    /**
     * 故障参数
     */
    private String[] param;
    
    /**
     * 告警级别枚举
     */
    public enum FaultSeverity
    {
        /**
         * Codes rise from 1 for WARNING to 4 for CRITICAL. Pass getValue() to setSeverity, because
         * the field holds the code, not the enum.
         */
        WARNING(1),
        MINOR(2),
        MAJOR(3),
        CRITICAL(4);
        
        FaultSeverity(int value)
        {
            this.value = value;
        }
        
        private int value;
        
        /**
         * Narrows the int code to a byte and boxes it; every code in both enums fits in a byte, so
         * nothing is lost.
         */
        public Byte getValue()
        {
            return ( (byte) value);
        }
    }
    
    /**
     * 告警源类型枚举
     */
    public enum FaultSourceType
    {
        /**
         * The codes are 1, 2, 4 and 6, with gaps, so they cannot be derived from ordinal(), which
         * gives 0 to 3.
         */
        SYSTEM(1),
        COLLECTOR(2),
        NE(4),
        ZONE(6);
        
        FaultSourceType(int value)
        {
            this.value = value;
        }
        
        private int value;
        
        public Byte getValue()
        {
            return ( (byte) value);
        }
    }
    
    /**
     * @return 返回 faultDefineId
     */
    public String getFaultDefineId()
    {
        return faultDefineId;
    }
    
    /**
     * @param faultDefineId 对faultDefineId进行赋值
     */
    public void setFaultDefineId(String faultDefineId)
    {
        this.faultDefineId = faultDefineId;
    }
    
    /**
     * @return 返回 severity
     */
    public Byte getSeverity()
    {
        return severity;
    }
    
    /**
     * @param severity 对severity进行赋值
     */
    public void setSeverity(Byte severity)
    {
        this.severity = severity;
    }
    
    /**
     * @return 返回 sourceType
     */
    public Byte getSourceType()
    {
        return sourceType;
    }
    
    /**
     * @param sourceType 对sourceType进行赋值
     */
    public void setSourceType(Byte sourceType)
    {
        this.sourceType = sourceType;
    }
    
    /**
     * @return 返回 moId
     */
    public Long getMoId()
    {
        return moId;
    }
    
    /**
     * @param moId 对moId进行赋值
     */
    public void setMoId(Long moId)
    {
        this.moId = moId;
    }
    
    /**
     * @return 返回 extendMoId
     */
    public Long getExtendMoId()
    {
        return extendMoId;
    }
    
    /**
     * @param extendMoId 对extendMoId进行赋值
     */
    public void setExtendMoId(Long extendMoId)
    {
        this.extendMoId = extendMoId;
    }
    
    /**
     * @return 返回 source
     */
    public String getSource()
    {
        return source;
    }
    
    /**
     * @param source 对source进行赋值
     */
    public void setSource(String source)
    {
        this.source = source;
    }
    
    /**
     * @return 返回 clearStatus
     */
    public Integer getClearStatus()
    {
        // This is an Integer here, while FaultDetail keeps its clearStatus as a Byte; it starts at
        // 0 unless set.
        return clearStatus;
    }
    
    /**
     * @param clearStatus 对clearStatus进行赋值
     */
    public void setClearStatus(Integer clearStatus)
    {
        this.clearStatus = clearStatus;
    }
    
    /**
     * @return 返回 param
     */
    public String[] getParam()
    {
        return (String[]) ArrayDeepClone.deepClone(param);
    }
    
    /**
     * @param param 对param进行赋值
     */
    public void setParam(String[] param)
    {
        // param goes through ArrayDeepClone.deepClone here and in getParam(), as FaultDetail's
        // Date and array fields do.
        this.param = (String[]) ArrayDeepClone.deepClone(param);
    }
    
}
