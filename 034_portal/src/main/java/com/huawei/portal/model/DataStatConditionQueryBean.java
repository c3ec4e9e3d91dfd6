/*
 * Serializable set of query conditions for traffic statistics, which a caller fills before running
 * a query. It covers the device, zone, protocol and time range, plus paging and limits. Several
 * fields have non-null defaults, so an unset condition is not always null: devSerType is 0, limit
 * is 20, logType is 0 and direction is 1. The remaining wrapper fields start as null.
 */
package com.huawei.portal.model;

import java.io.Serializable;

/**
 * 流量统计查询bean
 */

public class DataStatConditionQueryBean implements Serializable
{
    
    /**
     * Fixed serial ID. Changing it makes older serialized query beans unreadable.
     */
    private static final long serialVersionUID = -3618690931491777530L;
    
    /**
     * Numeric data type condition, which is null unless set.
     */
    private Integer dataType;
    
    /**
     * 设备IP
     */
    private String deviceIp;
    
    /**
     * 设备类型
     */
    private Integer devSerType = 0;
    
    /**
     * 结束时间
     */
    private Long endTime;
    
    /**
     * Page size for the query, 20 by default. setLimit accepts null, which removes the default.
     */
    private Integer limit = 20;
    
    /**
     * A primitive int, so it cannot be null and is 0 when not set.
     */
    private int logType; /* 标示查询哪类流量统计 */
    
    /**
     * A primitive int that defaults to 1. Any other value must be set explicitly.
     */
    private int direction = 1; /*是查流入还是查流出的*/
    
    /**
     * 协议
     */
    private Integer protocol;
    
    /**
     * Paging offset. It is null until set, so a caller that needs paging must provide it.
     */
    private Integer startRow; // 用于分页查询
    
    /**
     * 开始时间
     */
    private Long startTime;
    
    private String statisType;
    
    /**
     * 防护对象ID
     */
    private Long zoneId;
    
    /**
     * 防护对象IP
     */
    private String zoneIp;
    
    /**
     * TopN值
     */
    private Integer topn;
    
    /**
     * TopN condition, which is null unless set. It is separate from limit.
     */
    public Integer getTopn()
    {
        return topn;
    }
    
    public void setTopn(Integer topn)
    {
        this.topn = topn;
    }
    
    public String getDeviceIp()
    {
        return deviceIp;
    }
    
    /**
     * Returns 0 for a fresh bean because of the initializer. It can still be null after
     * setDevSerType(null).
     */
    public Integer getDevSerType()
    {
        return devSerType;
    }
    
    public Long getEndTime()
    {
        return endTime;
    }
    
    public Integer getLimit()
    {
        return limit;
    }
    
    public int getLogType()
    {
        return logType;
    }
    
    public Integer getStartRow()
    {
        return startRow;
    }
    
    public Long getStartTime()
    {
        return startTime;
    }
    
    public String getStatisType()
    {
        return statisType;
    }
    
    public Long getZoneId()
    {
        return zoneId;
    }
    
    public String getZoneIp()
    {
        return zoneIp;
    }
    
    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }
    
    public void setDevSerType(Integer devSerType)
    {
        this.devSerType = devSerType;
    }
    
    public void setEndTime(Long endTime)
    {
        this.endTime = endTime;
    }
    
    public void setLimit(Integer limit)
    {
        this.limit = limit;
    }
    
    public void setLogType(int logType)
    {
        this.logType = logType;
    }
    
    public Integer getProtocol()
    {
        return protocol;
    }
    
    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }
    
    public void setStartRow(Integer startRow)
    {
        this.startRow = startRow;
    }
    
    /**
     * Start of the time range. Nothing here checks that it does not exceed endTime.
     */
    public void setStartTime(Long startTime)
    {
        this.startTime = startTime;
    }
    
    public void setStatisType(String statisType)
    {
        this.statisType = statisType;
    }
    
    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }
    
    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }
    
    public Integer getDataType()
    {
        return dataType;
    }
    
    public void setDataType(Integer dataType)
    {
        this.dataType = dataType;
    }
    
    public int getDirection()
    {
        return direction;
    }
    
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
}
