/*
 * Serializable record of one current attack. It joins raw numeric fields (IDs, Long times, byte
 * and kbit amounts, Integer codes) with String fields that carry converted or display versions of
 * them. No getter or setter transforms a value: each pair, such as startTimeAlert and
 * startTimeAlertStr or dropBytes and dropBytesDisplay, is filled by separate calls, so the caller
 * keeps the pairs in step. Wrapper fields start as null, while the primitive support flag starts
 * as false.
 */
package com.huawei.portal.model;

import java.io.Serializable;

/**
 * 当前攻击日志
 */
public class CurrentAttackDataLog implements Serializable
{

    /**
     * Fixed serial ID. Altering it breaks deserialization of instances written before the change.
     */
    private static final long serialVersionUID = 8231289023268334169L;

    /**
     * 日志主键
     */
    private Long pkId;

    /**
     * 设备IP
     */
    private String deviceIp;

    /**
     * 防护对象ID
     */
    private Long zoneId;

    /**
     * 防护组ID
     */
    private Long bizId;

    /**
     * 防护IP地址
     */
    private String zoneIp;

    /**
     * 开始时间（警）
     */
    private Long startTimeAlert;

    /**
     * 预警时间
     */
    private Long earlyAlertTime;

    /**
     * 开始时间（警）转换后
     */
    private String startTimeAlertStr;

    /**
     * 预警时间转换后
     */
    private String earlyAlertTimeStr;

    /**
     * 链接地址
     */
    private String reportUrl;

    /**
     * 攻击类型
     */
    private Integer attackType;

    /**
     * 攻击类型（字符串类型）
     */
    private String attackTypeStr;

    /**
     * 端口
     */
    private Integer port;

    /**
     * 攻击状态
     */
    private Integer attackStatus;

    /**
     * 丢弃字节数
     */
    private Long dropBytes;

    /**
     * 丢弃字节显示
     */
    private String dropBytesDisplay;

    /**
     * 攻击流量
     */
    private Long attackBytes;

    /**
     * 攻击流量显示
     */
    private String attackBytesDisplay;

    /**
     * 丢弃流量
     */
    private Long dropKbits;

    /**
     * 丢弃流量显示
     */
    private String dropKbitsDisplay;

    /**
     * 交互状态
     */
    private Integer interActive;

    /**
     * 交互状态（字符串类型）
     */
    private String interActiveStr;

    /**
     * 设备类型
     */
    private Integer deviceType;

    /**
     * 设备类型名称
     */
    private String deviceNameValue;

    /**
     * 协议类型
     */
    private Integer protocol;

    /**
     * 防护动作
     */
    private Integer defendMode;

    /**
     * Display text of the limit value. There is no raw numeric limit field alongside it here.
     */
    private String limitValueDisplay;

    /**
     * 当前流量值显示
     */
    private String currentValueDisplay;

    /**
     * 是否支持交互
     */
    private boolean isSupportInterActive;

    /**
     * 牵引模式
     */
    private Integer divertMode;

    /**
     * IDs kept as a single String. Its separator format is neither parsed nor checked in this
     * class.
     */
    private String divertIds;

    /**
     * Primary key of the log row, which may be null before the record is stored.
     */
    public Long getPkId()
    {
        return pkId;
    }

    public void setPkId(Long pkId)
    {
        this.pkId = pkId;
    }

    public String getDeviceIp()
    {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp)
    {
        this.deviceIp = deviceIp;
    }

    public Long getZoneId()
    {
        return zoneId;
    }

    public void setZoneId(Long zoneId)
    {
        this.zoneId = zoneId;
    }

    public Long getBizId()
    {
        return bizId;
    }

    public void setBizId(Long bizId)
    {
        this.bizId = bizId;
    }

    public String getZoneIp()
    {
        return zoneIp;
    }

    public void setZoneIp(String zoneIp)
    {
        this.zoneIp = zoneIp;
    }

    /**
     * Raw alert start time. startTimeAlertStr is its converted form and is not filled
     * automatically.
     */
    public Long getStartTimeAlert()
    {
        return startTimeAlert;
    }

    public void setStartTimeAlert(Long startTimeAlert)
    {
        this.startTimeAlert = startTimeAlert;
    }

    /**
     * Raw early alert time, with earlyAlertTimeStr as its converted text. The two are set
     * separately.
     */
    public Long getEarlyAlertTime()
    {
        return earlyAlertTime;
    }

    public void setEarlyAlertTime(Long earlyAlertTime)
    {
        this.earlyAlertTime = earlyAlertTime;
    }

    public String getStartTimeAlertStr()
    {
        return startTimeAlertStr;
    }

    public void setStartTimeAlertStr(String startTimeAlertStr)
    {
        this.startTimeAlertStr = startTimeAlertStr;
    }

    public String getEarlyAlertTimeStr()
    {
        return earlyAlertTimeStr;
    }

    public void setEarlyAlertTimeStr(String earlyAlertTimeStr)
    {
        this.earlyAlertTimeStr = earlyAlertTimeStr;
    }

    /**
     * The link string is stored unchanged with no validation.
     */
    public String getReportUrl()
    {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl)
    {
        this.reportUrl = reportUrl;
    }

    /**
     * Here the attack type is an Integer code, with attackTypeStr holding its text. This differs
     * from AttackExactReportDataLog, where attackType is a String.
     */
    public Integer getAttackType()
    {
        return attackType;
    }

    public void setAttackType(Integer attackType)
    {
        this.attackType = attackType;
    }

    public String getAttackTypeStr()
    {
        return attackTypeStr;
    }

    public void setAttackTypeStr(String attackTypeStr)
    {
        this.attackTypeStr = attackTypeStr;
    }

    public Integer getPort()
    {
        return port;
    }

    public void setPort(Integer port)
    {
        this.port = port;
    }

    /**
     * Numeric status code. No text twin exists in this class.
     */
    public Integer getAttackStatus()
    {
        return attackStatus;
    }

    public void setAttackStatus(Integer attackStatus)
    {
        this.attackStatus = attackStatus;
    }

    /**
     * Raw dropped-byte count. dropBytesDisplay does not follow it automatically.
     */
    public Long getDropBytes()
    {
        return dropBytes;
    }

    public void setDropBytes(Long dropBytes)
    {
        this.dropBytes = dropBytes;
    }

    /**
     * Integer interaction state with its own text in interActiveStr. It is independent of the
     * boolean supportInterActive property.
     */
    public Integer getInterActive()
    {
        return interActive;
    }

    public void setInterActive(Integer interActive)
    {
        this.interActive = interActive;
    }

    public String getInterActiveStr()
    {
        return interActiveStr;
    }

    public void setInterActiveStr(String interActiveStr)
    {
        this.interActiveStr = interActiveStr;
    }

    /**
     * Numeric device type. deviceNameValue holds a name for it and must be set separately.
     */
    public Integer getDeviceType()
    {
        return deviceType;
    }

    public void setDeviceType(Integer deviceType)
    {
        this.deviceType = deviceType;
    }

    public String getDeviceNameValue()
    {
        return deviceNameValue;
    }

    public void setDeviceNameValue(String deviceNameValue)
    {
        this.deviceNameValue = deviceNameValue;
    }

    public Integer getProtocol()
    {
        return protocol;
    }

    public void setProtocol(Integer protocol)
    {
        this.protocol = protocol;
    }

    /**
     * Numeric defense action code, kept as given.
     */
    public Integer getDefendMode()
    {
        return defendMode;
    }

    public void setDefendMode(Integer defendMode)
    {
        this.defendMode = defendMode;
    }

    /**
     * Because the primitive field is named with an "is" prefix and the accessors are
     * isSupportInterActive and setSupportInterActive, JavaBeans tools expose the property as
     * supportInterActive. It reads false until set.
     */
    public boolean isSupportInterActive()
    {
        return isSupportInterActive;
    }

    public void setSupportInterActive(boolean isSupportInterActives)
    {
        this.isSupportInterActive = isSupportInterActives;
    }

    /**
     * Numeric divert mode. Related IDs, if any, go in divertIds.
     */
    public Integer getDivertMode()
    {
        return divertMode;
    }

    public void setDivertMode(Integer divertMode)
    {
        this.divertMode = divertMode;
    }

    public String getDivertIds()
    {
        return divertIds;
    }

    public void setDivertIds(String divertIds)
    {
        this.divertIds = divertIds;
    }

    public String getDropBytesDisplay()
    {
        return dropBytesDisplay;
    }

    public void setDropBytesDisplay(String dropBytesDisplay)
    {
        this.dropBytesDisplay = dropBytesDisplay;
    }

    public String getLimitValueDisplay()
    {
        return limitValueDisplay;
    }

    public void setLimitValueDisplay(String limitValueDisplay)
    {
        this.limitValueDisplay = limitValueDisplay;
    }

    public String getCurrentValueDisplay()
    {
        return currentValueDisplay;
    }

    public void setCurrentValueDisplay(String currentValueDisplay)
    {
        this.currentValueDisplay = currentValueDisplay;
    }

    /**
     * Dropped traffic in the kbit field, separate from dropBytes. The two are not converted into
     * each other.
     */
    public Long getDropKbits()
    {
        return dropKbits;
    }

    public void setDropKbits(Long dropKbits)
    {
        this.dropKbits = dropKbits;
    }

    public String getDropKbitsDisplay()
    {
        return dropKbitsDisplay;
    }

    public void setDropKbitsDisplay(String dropKbitsDisplay)
    {
        this.dropKbitsDisplay = dropKbitsDisplay;
    }

    /**
     * Raw attack traffic, with attackBytesDisplay as its separately set text.
     */
    public Long getAttackBytes()
    {
        return attackBytes;
    }

    public void setAttackBytes(Long attackBytes)
    {
        this.attackBytes = attackBytes;
    }

    public String getAttackBytesDisplay()
    {
        return attackBytesDisplay;
    }

    public void setAttackBytesDisplay(String attackBytesDisplay)
    {
        this.attackBytesDisplay = attackBytesDisplay;
    }
}
