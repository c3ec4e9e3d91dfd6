/*
 * Plain, non-serializable holder for one point of an attack-type trend chart. Each point holds a
 * type label, a time label, a raw maximum with its display text, and a color. The fields start as
 * null and are set independently, with no check linking maxValue to maxValueDisplay.
 */
package com.huawei.portal.model;

/**
 * 攻击类型-值趋势图展示数据
 */
public class AttackTrendDisplayBean
{
    /**
     * 攻击类型
     */
    private String attackType;
    
    /**
     * 日志时间
     */
    private String logTime;
    
    /**
     * 最大值
     */
    private Long maxValue;

    /**
     * 最大值显示
     */
    private String maxValueDisplay;
    
    /**
     * 颜色
     */
    private String color;
    
    /**
     * 攻击类型(字符串类型)
     */
    public String getAttackType()
    {
        return attackType;
    }
    
    public void setAttackType(String attackType)
    {
        this.attackType = attackType;
    }
    
    /**
     * 日志时间
     */
    public String getLogTime()
    {
        return logTime;
    }
    
    public void setLogTime(String logTime)
    {
        this.logTime = logTime;
    }
    
    /**
     * 最大值
     */
    public Long getMaxValue()
    {
        return maxValue;
    }
    
    /**
     * Storing the raw maximum does not refresh maxValueDisplay, so set both for the display to
     * match.
     */
    public void setMaxValue(Long maxValue)
    {
        this.maxValue = maxValue;
    }
    
    /**
     * 颜色
     */
    public String getColor()
    {
        return color;
    }
    
    /**
     * The color string is stored as given with no format check.
     */
    public void setColor(String color)
    {
        this.color = color;
    }

    public String getMaxValueDisplay()
    {
        return maxValueDisplay;
    }

    public void setMaxValueDisplay(String maxValueDisplay)
    {
        this.maxValueDisplay = maxValueDisplay;
    }
    
}
